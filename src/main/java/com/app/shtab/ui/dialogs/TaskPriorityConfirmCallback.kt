/*
 * No-op confirm handler that the priority dialog uses until a caller assigns onConfirm; it ignores
 * all three arguments.
 */
package com.app.shtab.ui.dialogs

import app.binding.BoardColumnModel
import app.model.status.TaskModel

internal object TaskPriorityConfirmCallback : Function3<BoardColumnModel, TaskModel, String?, Unit> {

    override fun invoke(parent: BoardColumnModel, task: TaskModel, priority: String?) {
        // default
    }
}
