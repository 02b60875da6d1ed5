/*
 * Defines the states of the task list screen: its initial state, an empty list, and taps on a task
 * or on a task's deadline.
 */
package com.app.shtab.ui.main.tasks.list

import app.model.status.TaskModel

sealed class TaskListState() {
    data object Initial : TaskListState()

    class Empty : TaskListState()


    data class TaskClick(val taskModel: TaskModel) : TaskListState()

    /** A task's deadline was tapped. */
    data class DeadlineClick(val taskModel: TaskModel) : TaskListState()
}
