/*
 * No-op default for onItemSelected; ignores the chosen priority.
 */
package com.app.shtab.ui.dialogs

import app.task.priority.TaskPriority

internal object TaskPrioritySelectCallback :
    Function1<TaskPriority?, Unit> {
    override fun invoke(p1: TaskPriority?) {
        // default
    }
}
