/*
 * Stateless no-argument callback that only writes one fixed cancel-result debug log line.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

object LogTaskConnectionCancel : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskConnectionDialogFragment result = cancel")
    }
}
