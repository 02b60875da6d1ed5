/*
 * On click, shows the DialogUtils task dialog for the task and team ids from the navigation
 * arguments, with LinkCopiedCallback bound to the fragment.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import android.widget.ImageView
import util.DialogUtils

class TaskInfoFragmentOnViewCreatedInlinedSetDebouncedClickListener3(
    view: ImageView,
    val outer: TaskInfoFragment
) : (View) -> Unit {
    override fun invoke(value: View) {
        // requireContext throws if the fragment is not attached.
        val context = outer.requireContext()
        val taskId = outer.navArgs.taskId
        val teamId = outer.navArgs.teamId
        val callback = LinkCopiedCallback(outer)
        DialogUtils.showTaskDialog(context = context,
            taskId = taskId,
            teamId = teamId,
            callback = callback)
    }
}
