/*
 * No-op handler that ignores the chosen stage item when invoked.
 */
package com.app.shtab.ui.dialogs

import app.model.TaskItem

internal object TaskStageOkCallback : (TaskItem?) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(item: TaskItem?) {
        // default
    }
}
