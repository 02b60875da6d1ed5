/*
 * Forwards subtask callbacks for one board row to the adapter that owns it. Item clicks go to the
 * adapter's task click handler. The menu button passes the row's holder, binding and tapped image
 * to the holder's avatar opener.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import android.widget.ImageView
import app.subtask2.OnSubtaskClickListener
import app.model.status.Subtask

class BoardItemActionListener(
    private val holder: BoardItemAdapter.ViewHolder,
    private val boardAdapter: BoardItemAdapter,
    index: Int
) : OnSubtaskClickListener {
    override fun onItemClick(task: Subtask) {
        boardAdapter.taskClickListener(task)
    }

    override fun onCompleteTaskLick(task: Subtask) {
        // The progress indicator is made visible before the DONE action is sent, and nothing in
        // this class hides it again, so that is left to the adapter's action callback or to a
        // later rebind.
        holder.binding.progress.visibility = View.VISIBLE
        boardAdapter.actionCallback(
            holder.binding,
            BoardItemAdapter.TaskAction.DONE,
            task,
            boardAdapter
        )
    }

    override fun onItemMove(task: Subtask, position: Int?) {
        // Index changes need no handling here.
    }

    override fun onItemMenuClick(task: Subtask, view: ImageView) {
        BoardItemAdapter.ViewHolder.openAvatar(holder, task, holder.binding, view)
    }
}
