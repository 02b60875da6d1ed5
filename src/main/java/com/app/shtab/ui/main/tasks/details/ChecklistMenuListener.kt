/*
 * Handles the checklist popup menu. One item asks the fragment, in a coroutine on its view
 * lifecycle scope, to add a subtask under this checklist and task. The other item hands the
 * checklist to the item listener for deletion.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.model.status.TaskModel
import checklist.ChecklistItem
import com.app.shtab.R
import kotlinx.coroutines.launch

class ChecklistMenuListener(
    private val checklist: ChecklistItem,
    private val f: TaskInfoFragment,
    private val clickListener: ChecklistItemListener,
    private val task: TaskModel
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws here.
        when (item!!.itemId) {
            R.id.menu_checklist_create_subtask -> {
                f.viewLifecycleOwner.lifecycleScope.launch {
                    f.addSubtask(task, checklist, clickListener)
                }
            }

            R.id.menu_checklist_delete -> {
                clickListener.deleteChecklist(checklist)
            }
        }

        // Returns true for every item, matched or not, so the click always counts as handled.
        return true
    }
}
