/*
 * On click, navigates to the member search screen opened on the executor tab for the current task
 * and team. It then registers RefreshResultListener to take that screen's result.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import androidx.navigation.fragment.findNavController
import app.tasks.model.MemberSearchDialogFragmentArgs
import com.app.shtab.R
import com.app.shtab.ui.custom.TaskInfoExecutorList
import com.app.shtab.ui.main.tasks.Tabs
import com.app.shtab.utils.setMemberSearchResultListener

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener4(
    list: TaskInfoExecutorList,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        // The task id falls back to 0 when no task is loaded.
        outer.findNavController().navigate(R.id.MemberSearchFragment,
            MemberSearchDialogFragmentArgs(taskId = outer.taskModel?.taskId ?: 0,
                teamId = outer.navArgs.teamId,
                defaultTab = Tabs.EXECUTOR).toBundle(),
            null)
        // The listener is registered again on every click, scoped to the view lifecycle owner.
        outer.setMemberSearchResultListener(owner = outer.viewLifecycleOwner,
            listener = RefreshResultListener(outer))
    }
}
