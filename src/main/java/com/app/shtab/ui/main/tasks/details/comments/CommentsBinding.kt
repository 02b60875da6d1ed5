/*
 * Helpers for task comments. One helper wires a CommentContainerView to a lifecycle scope, a
 * scroll container and a click listener, then requests the comment list. The other renders comment
 * text with mention spans, using the checklist formatter with comment colours.
 */
package com.app.shtab.ui.main.tasks.details.comments

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleCoroutineScope
import com.app.shtab.ui.main.tasks.details.CommentContainerListener
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistTextFormatter
import com.app.shtab.ui.main.tasks.details.checklist.ColorStyle
import kotlinx.coroutines.launch

fun bindComments(
    view: CommentContainerView,
    scope: LifecycleCoroutineScope,
    scrollContainer: NestedScrollView,
    clickListener: CommentContainerListener,
) {
    view.subscribeToLifecycle(scope)
    view.scrollContainer = scrollContainer
    view.listener = clickListener
    // The comment request is made last, after the view is subscribed and has its scroll container
    // and listener.
    view.viewModel.getTaskCommentList()
}

fun setCommentText(userId: Int, view: TextView, text: String) {
    val formatter = ChecklistTextFormatter(
        _source = text,
        userId = userId,
        resources = view.resources,
        style = ColorStyle.COMMENTS
    )
    // Only building and setting the spannable are guarded; if either throws, the TextView keeps
    // its previous text. The formatter is constructed outside this block.
    runCatching {
        view.setText(formatter.buildSpannable(), TextView.BufferType.SPANNABLE)
    }
}
