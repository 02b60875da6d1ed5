package app.subtask2

import android.widget.ImageView
import app.model.status.Subtask

/**
 * Actions on a subtask row: open it, complete it, move it after a drag (position: the id of the subtask it
 * now follows, null at the top) and open its menu anchored to the menu icon.
 */
interface OnSubtaskClickListener {
    fun onItemClick(task: Subtask)
    fun onCompleteTaskLick(task: Subtask)
    fun onItemMove(task: Subtask, position: Int?)
    fun onItemMenuClick(task: Subtask, view: ImageView)
}
