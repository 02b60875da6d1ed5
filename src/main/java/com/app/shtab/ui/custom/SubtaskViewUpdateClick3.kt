package com.app.shtab.ui.custom

import android.view.View
import app.model.status.Subtask
import app.subtask2.SubtaskView

/**
 * Forwards a tap on the row for the captured subtask to the listener, which opens it.
 */
class SubtaskViewUpdateClick3(
    view: View,
    private val subtaskView: SubtaskView,
    private val subtask: Subtask
) : (View) -> Unit {

    override fun invoke(it: View) {
        // With no clickListener set, the tap is ignored.
        subtaskView.clickListener?.onItemClick(subtask)
    }
}
