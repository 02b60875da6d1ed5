/*
 * Routes each choice in a subtask card's popup menu to the fragment, which opens, links, assigns,
 * copies or archives the subtask. The assign, copy and archive choices run in coroutines on the
 * view lifecycle scope, so they stop when the view is destroyed.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.model.status.Subtask
import com.app.shtab.R
import extensions.copyLink
import kotlinx.coroutines.launch

class TaskCardMenuListener(
    private val self: TaskInfoFragment, private val subtask: Subtask
) :
PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean = with(self) {
        when (item!!.itemId) {
            // The new-view and edit choices both open the subtask in the same way.
            R.id.task_card_new_view -> {
                openSubtask(subtask)
            }

            R.id.task_card_edit -> {
                openSubtask(subtask)
            }

            R.id.task_card_copy_link -> {
                // The link is built from the subtask id and the team id in the fragment's
                // navigation arguments. Once it is copied, the subtask's name goes to a
                // LinkCopiedCallback for this fragment.
                requireContext().copyLink(subtask.taskId, navArgs.teamId) { LinkCopiedCallback(self)(subtask.name) }
            }

            R.id.task_card_assign_to_me -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The signed-in user becomes an executor; the row shows the new executor.
                    clickTaskMenu2(subtask)

                }
            }

            R.id.task_card_copy -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    clickTaskMenu3(subtask)
                }
            }

            R.id.task_card_archive -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The subtask is deleted and leaves the list.
                    clickTaskMenu4(subtask)
                }
            }
        }
        // Returns true for any item, so the click always counts as handled.
        true
    }
}
