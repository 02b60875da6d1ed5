package com.app.shtab.ui.main.tasks.details

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.model.status.Subtask
import com.app.shtab.R
import kotlinx.coroutines.launch

class TaskCardMenuListener(
    private val self: TaskInfoFragment, private val subtask: Subtask
) :
PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean = with(self) {
        when (item!!.itemId) {
            // "New view" and "edit" both open the same subtask.
            R.id.task_card_new_view -> {
                openSubtask(subtask)
            }

            R.id.task_card_edit -> {
                openSubtask(subtask)
            }

            R.id.task_card_copy_link -> {
                taskViewModel.copySubtaskLink(requireContext(), subtask.taskId, navArgs.userId) { }
            }

            R.id.task_card_assign_to_me -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The subtask is changed in place before the update is queued, so this shared
                    // object shows the new assignee.
                    subtask.assingTo = navArgs.userId
                    apiQueueRepository.updateSubtask(subtask)

                }
            }

            R.id.task_card_copy -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    apiQueueRepository.clone(navArgs.userId, subtask, 1)
                }
            }

            R.id.task_card_archive -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Archives the subtask's items rather than the subtask object itself.
                    apiQueueRepository.archive(navArgs.userId, subtask.items)
                }
            }
        }
        // Returns true for every id, including unhandled ones.
        true
    }
}
