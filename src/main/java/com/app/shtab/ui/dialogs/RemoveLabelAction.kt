/*
 * Provides a RemoveLabelAction callback that ignores the label it receives.
 */
package com.app.shtab.ui.dialogs

import app.tasklabel.TaskLabelModel

object RemoveLabelAction : (TaskLabelModel) -> Unit {
    override fun invoke(label: TaskLabelModel) {
        // no-op
    }
}
