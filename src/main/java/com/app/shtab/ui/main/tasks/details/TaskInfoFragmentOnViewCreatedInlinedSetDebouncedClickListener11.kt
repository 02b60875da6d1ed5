/*
 * On click, opens the stage dialog for the task's current stage id, using 0 when no task or stage
 * is loaded, and sends a saved stage to the stage-update callback.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import com.app.shtab.ui.custom.StatusView
import com.app.shtab.ui.dialogs.TaskStageDialogFragment

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener11(
    view: StatusView,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        val stageId = outer.taskModel?.stageId ?: 0
        val callback = TaskInfoFragmentOnViewCreated23_1(outer)
        val dialog = TaskStageDialogFragment(stageId)
        dialog.onSaved = callback
        dialog.show(outer.childFragmentManager, "TaskStageDialogFragment")
    }
}
