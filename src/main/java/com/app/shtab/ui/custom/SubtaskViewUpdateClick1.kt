package com.app.shtab.ui.custom

import android.view.View
import android.widget.ImageView
import app.model.status.Subtask
import app.subtask2.SubtaskView

/**
 * Forwards a tap on the done mark to onCompleteTaskLick for the subtask captured when this handler was built.
 */
class SubtaskViewUpdateClick1(
    view: ImageView,
    private val subtaskView: SubtaskView,
    private val subtask: Subtask
) : (View) -> Unit {

    override fun invoke(it: View) {
        // With no clickListener set, the tap is ignored.
        subtaskView.clickListener?.onCompleteTaskLick(subtask)
    }
}
