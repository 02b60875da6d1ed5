/*
 * On click, opens the deadline dialog for the loaded task. When the dialog saves, the dates are
 * rebound through the bindDates callback.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener6(
    layout: ConstraintLayout,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        // A null task throws here.
        val taskModel = outer.taskModel!!
        val callback = TaskInfoFragmentOnViewCreated14_1(outer)
        val dialog = TaskDeadlineDialogFragment(taskModel)
        dialog.onSaved = callback
        dialog.show(outer.childFragmentManager, "TaskDeadlineDialogFragment")
    }

}
