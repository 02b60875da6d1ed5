/*
 * Writes one fixed debug log line for a cancelled status dialog result.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

internal object TaskInfoFragmentOnViewCreated18_2 : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskStatusDialogFragment result = cancel")
    }
}
