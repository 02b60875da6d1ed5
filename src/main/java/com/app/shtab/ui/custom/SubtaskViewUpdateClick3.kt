package com.app.shtab.ui.custom

import android.view.View
import app.model.status.Subtask
import app.subtask2.SubtaskView

/**
 * Forwards a delete tap for the captured subtask to the listener.
 */
class SubtaskViewUpdateClick3(
    view: View,
    private val subtaskView: SubtaskView,
    private val subtask: Subtask
) : (View) -> Unit {

    override fun invoke(it: View) {
        // With no clickListener set, the tap is ignored.
        subtaskView.clickListener?.onSubtaskDelete(subtask)
    }
}
