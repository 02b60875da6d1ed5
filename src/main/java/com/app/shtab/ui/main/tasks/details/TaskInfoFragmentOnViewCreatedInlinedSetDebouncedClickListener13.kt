/*
 * On click, opens the label dialog for the team and the loaded task, which must be non-null. Saved
 * labels go to the list-append callback and removals go to TaskLabelRemoveCallback.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import com.app.shtab.ui.custom.TaskInfoLabelList
import com.app.shtab.ui.dialogs.TaskLabelDialogFragment

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener13(
    list: TaskInfoLabelList,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        val teamId = outer.navArgs.teamId
        val taskModel = outer.taskModel!!
        val onSaved = TaskInfoFragmentOnViewCreated26_1(outer)
        val onRemoved = TaskLabelRemoveCallback(outer)
        val dialog = TaskLabelDialogFragment(teamId, taskModel)
        dialog.onSaved = onSaved
        dialog.onRemoved = onRemoved
        // This dialog is shown on the parent fragment manager, while the other dialogs here use
        // the child one.
        dialog.show(outer.parentFragmentManager, "TaskLabelDialogFragment")
    }
}
