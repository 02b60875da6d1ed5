/*
 * Stateless no-argument callback writing the same fixed cancel-result debug log line on each call.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

object LogTaskConnectionCancelOnDismiss : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskConnectionDialogFragment result = cancel")
    }
}
