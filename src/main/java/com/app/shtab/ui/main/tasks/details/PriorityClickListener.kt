/*
 * Click handler that opens the priority dialog for the fragment's current task on the parent
 * fragment manager, with the choice handed to a handler built from the fragment.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import com.app.shtab.ui.custom.StatusView
import com.app.shtab.ui.dialogs.TaskPriorityDialogFragment

class PriorityClickListener(
    view: StatusView,
    private val fragment: TaskInfoFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // taskModel must be loaded before the click, or the !! throws.
        TaskPriorityDialogFragment(fragment.taskModel!!).run {
            onItemSelected = TaskInfoFragmentOnViewCreated19_1(fragment)
            show(fragment.parentFragmentManager, "TaskPriorityDialogFragment")
        }
    }
}
