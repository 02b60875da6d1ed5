/*
 * Turns a chosen priority into a task update that holds its priority value, or null when none is
 * chosen, then sends it through patchTask with the Priority sort field.
 */
package com.app.shtab.ui.main.tasks.details

import app.task.priority.TaskPriority
import com.app.shtab.ui.main.tasks.details.TaskSortField
import app.task.update.TaskUpdateModel

internal class TaskInfoFragmentOnViewCreated19_1(
    val outer: TaskInfoFragment
) : (TaskPriority?) -> Unit {
    override fun invoke(value: TaskPriority?) {
        val model = TaskUpdateModel(priority = value?.priority)
        outer.patchTask(model, TaskSortField.Priority.INSTANCE)
    }

}
