/*
 * Writes one fixed debug log line for a cancelled deadline dialog result.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

internal object TaskInfoFragmentOnViewCreated14_2 : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskDeadlineDialogFragment result = cancel")
    }
}
