/*
 * Turns checklist view events for one task into server calls and shows the outcome in the
 * fragment's checklist container through ChecklistAction states. Creating and removing an item
 * each launch a coroutine in the fragment's view lifecycle scope, set Loading, call the API, then
 * set either the result or Error. Edits to the checked flag, name and position go through
 * fragment.updateChecklistItem with a body naming only the item id and the changed field. The item
 * menu hands this listener to ChecklistMenuListener, so menu choices can end in these same
 * handlers.
 */
package com.app.shtab.ui.main.tasks.details

import android.os.Build
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistAction
import kotlinx.coroutines.launch
import app.logging.Logger
import app.checklist.ui.ItemEventListener
import app.model.status.TaskModel
import checklist.ChecklistBody
import checklist.ChecklistItem

class ChecklistItemListener(
    private val fragment: TaskInfoFragment,
    private val task: TaskModel
) : ItemEventListener {
    override fun onItemCreate(title: String) {
        Logger.debug("onItemCreate: $title")

        // The title shows up as a temporary item before the server answers; on success
        // NewChecklistItem carries the server's item and the current user id.
        fragment.binding.checklistContainer.setState(
            ChecklistAction.AddTemporaryItem(title)
        )
        fragment.binding.checklistContainer.setState(
            ChecklistAction.Loading
        )

        // Tied to the view's lifecycle, so the request is cancelled once the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val response = fragment.taskDetailsViewModel.repository.api.createChecklist(
                task.taskId, ChecklistBody(name = title)
            )

            if (response.isSuccess) {
                fragment.binding.checklistContainer.setState(
                    ChecklistAction.NewChecklistItem(
                        response.getDataOrThrow(), fragment.userId
                    )
                )
            } else {
                fragment.binding.checklistContainer.setState(
                    ChecklistAction.Error(response.message)
                )
            }
        }
    }

    override fun onFavoriteChanged(checklist: ChecklistItem, checked: Boolean) {
        fragment.updateChecklistItem(
            task.taskId,
            ChecklistBody(
                id = checklist.id,
                isCheck = checked
            )
        )
    }

    override fun onNameChanged(checklist: ChecklistItem, text: String) {
        fragment.updateChecklistItem(
            task.taskId,
            ChecklistBody(
                id = checklist.id,
                name = text
            )
        )
    }

    /**
     * The order sent is position + 1, so position 0 sends order 1 and position 3 sends order 4.
     */
    override fun onPositionChanged(checklist: ChecklistItem, position: Int) {
        fragment.updateChecklistItem(
            task.taskId,
            ChecklistBody(
                id = checklist.id,
                order = position + 1
            )
        )
    }

    override fun onItemMenuClicked(checklist: ChecklistItem, anchor: View) {
        val context = fragment.binding.root.context
        val popup = PopupMenu(context, anchor).apply {
            inflate(R.menu.popup_menu_checklist_item)
            setOnMenuItemClickListener(
                ChecklistMenuListener(
                    checklist = checklist,
                    f = fragment,
                    clickListener = this@ChecklistItemListener,
                    task = task
                )
            )
            // setForceShowIcon exists only from Android 10 (API 29), so older devices show the
            // menu without icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                setForceShowIcon(true)
        }
        popup.show()
    }

    /**
     * Reached directly, from onMenuClick, and from addSubtask once a subtask is made from this
     * item.
     */
    override fun onItemRemoved(checklist: ChecklistItem) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.binding.checklistContainer.setState(
                ChecklistAction.Loading
            )

            val response = fragment.taskDetailsViewModel.repository.api.deleteTaskChecklist(
                task.taskId,
                checklist.id
            )

            // A No Content reply also counts as a deleted item.
            if (response.isSuccess || response.isNoContent) {
                fragment.binding.checklistContainer.setState(
                    ChecklistAction.RemoveChecklist(checklist)
                )
            } else {
                fragment.binding.checklistContainer.setState(
                    ChecklistAction.Error(response.message)
                )
            }
        }
    }

    // The checklist views' names for the same events: a name cleared to nothing removes the item,
    // the row's menu icon opens its menu, the input's action creates an item.
    override fun onMenuClick(item: ChecklistItem) = onItemRemoved(item)

    /**
     * A long press opens the same popup, anchored to the pressed row.
     */
    override fun onItemLongClick(item: ChecklistItem, viewLongClick: View) = onItemMenuClicked(item, viewLongClick)

    override fun onQueryChanged(query: String) = onItemCreate(query)
}
