/*
 * Writes one fixed debug log line for a cancelled priority dialog result.
 */
package com.app.shtab.ui.main.tasks.details

import app.logging.Logger

internal object TaskInfoFragmentOnViewCreated19_2 : () -> Unit {
    override fun invoke() {
        Logger.debug("TaskPriorityDialogFragment result = cancel")
    }
}
