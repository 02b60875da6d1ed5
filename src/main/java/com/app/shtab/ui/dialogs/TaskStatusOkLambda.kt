package com.app.shtab.ui.dialogs

import app.model.status.TaskStatusModel

/**
 * Default callback for a chosen status.
 */
internal object TaskStatusOkLambda : (TaskStatusModel) -> Unit {

    /**
     * Empty body: this default ignores the chosen status.
     */
    override fun invoke(p1: TaskStatusModel) {
        // do nothing
    }
}
