/*
 * Passes the first clicked stage item, or null for an empty list, to the fragment's _ok, then
 * dismisses.
 */
package com.app.shtab.ui.dialogs

import app.model.TaskItem

internal class TaskStageClickCallback(
    private val fragment: TaskStageDialogFragment
) : Function1<List<TaskItem>, Unit> {

    override fun invoke(it: List<TaskItem>) {
        fragment.run {
            _ok(it.firstOrNull())
            dismiss()
        }
    }
}
