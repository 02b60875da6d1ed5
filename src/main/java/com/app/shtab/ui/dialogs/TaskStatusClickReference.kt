package com.app.shtab.ui.dialogs

import app.model.status.TaskStatusModel

/**
 * Reference to clickTaskStatus: passes the first status to the listener and closes the dialog.
 */
internal class TaskStatusClickReference(
    private val receiver: TaskStatusDialogFragment
) : (List<TaskStatusModel>) -> Unit {

    override fun invoke(statuses: List<TaskStatusModel>) {
        // first() throws on an empty list; the listener is notified before the dialog is
        // dismissed.
        receiver.onStatusSelected(statuses.first())
        receiver.dismiss()
    }
}
