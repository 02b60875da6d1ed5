/*
 * Writes one fixed debug log line for a cancelled stage dialog result.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

internal object TaskInfoFragmentOnViewCreated23_2 : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskStageDialogFragment result = cancel")
    }
}
