/*
 * Sends a click to clickListener.onItemMenuClick with the captured subtask and binding's menu
 * view; does nothing when clickListener is null.
 */
package com.app.shtab.ui.custom

import android.view.View
import android.widget.ImageView
import app.model.status.Subtask
import app.subtask2.SubtaskView

class SubtaskViewUpdateClick2(
    view: ImageView,
    private val subtaskView: SubtaskView,
    private val subtask: Subtask
) : (View) -> Unit {

    override fun invoke(it: View) {
        subtaskView.clickListener?.onItemMenuClick(subtask, subtaskView.binding.menu as ImageView)
    }
}
