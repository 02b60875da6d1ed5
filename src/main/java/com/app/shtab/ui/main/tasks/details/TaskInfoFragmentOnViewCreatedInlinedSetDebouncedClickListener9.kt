/*
 * On click, opens the status dialog for the loaded task, which must be non-null, and sends a saved
 * status through the status-update callback.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import com.app.shtab.ui.custom.StatusView
import com.app.shtab.ui.dialogs.TaskStatusDialogFragment

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener9(
    view: StatusView,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        val taskModel = outer.taskModel!!
        val callback = TaskInfoFragmentOnViewCreated18_1(outer)
        val dialog = TaskStatusDialogFragment(taskModel)
        dialog.onSaved = callback
        dialog.show(outer.childFragmentManager, "TaskStatusDialogFragment")
    }

}
