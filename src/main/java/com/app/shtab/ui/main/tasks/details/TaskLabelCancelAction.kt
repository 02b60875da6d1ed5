/*
 * Cancel handler for the label dialog; all it does is write a debug log line.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

object TaskLabelCancelAction : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskLabelDialogFragment result = cancel")
    }
}
