/*
 * Forwards subtask list events to the fragment. Moves and completion toggles first set the
 * checklist to loading, then run the matching suspend function, whose result replaces that state.
 * A menu tap opens a popup of card actions, and a plain tap opens the subtask.
 */
package com.app.shtab.ui.main.tasks.details

import android.os.Build
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.model.status.Subtask
import app.subtask2.OnSubtaskClickListener
import com.app.shtab.R
import kotlinx.coroutines.launch

class SubtaskClickListener(private val fragment: TaskInfoFragment) : OnSubtaskClickListener {

    override fun onItemMove(task: Subtask, position: Int?) {
        fragment.binding!!.subtaskContainer.setState(ChecklistAction.Loading)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.moveSubtask(task,position)
        }
    }

    override fun onItemMenuClick(task: Subtask, view: ImageView) {
        PopupMenu(fragment.binding!!.root.context, view, 0).apply {
            inflate(R.menu.popup_menu_task_card)
            // Assign to me is disabled when the current user is already an executor of this
            // subtask.
            menu.findItem(R.id.task_card_assign_to_me).isEnabled = !task.hasExecutorWithId(fragment.userId)
            setOnMenuItemClickListener(com.app.shtab.ui.main.tasks.details.TaskCardMenuListener(fragment, task))
            // setForceShowIcon exists only from API 29, so older devices show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceShowIcon(true)
            }
            show()
        }
    }

    override fun onCompleteTaskLick(task: Subtask) {
        fragment.binding!!.subtaskContainer.setState(ChecklistAction.Loading)
        // This toggle runs in the fragment's lifecycle scope, while moves run in the view
        // lifecycle scope.
        fragment.lifecycleScope.launch {
            fragment.completeTaskLick(task)
        }
    }

    override fun onItemClick(task: Subtask) {
        fragment.openSubtask(task)
    }

}
