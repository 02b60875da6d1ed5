package com.app.shtab.ui.main.tasks.details.comments

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

private fun CommentContainerView.subscribeToLifecycle(scope: LifecycleCoroutineScope) {
    scope.launch {
        viewModel.load.collect {
            binding.progressBar.root.isVisible = it
        }
    }
    scope.launch {
        viewModel.comments.collect {
            adapter.setItems(it)
            // After the whole list is replaced, the container scrolls to its end.
            scrollContainer?.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
    }
    scope.launch {
        viewModel.lastComment.collect {
            // A null comment is not appended, but the scroll still happens.
            it?.let { adapter.append(it) }
            scrollContainer?.fullScroll(NestedScrollView.FOCUS_DOWN)
        }
    }
    scope.launch {
        viewModel.commentEvent.collect {
            // Null events are ignored.
            if (it == null) {
                return@collect
            }
            when (it) {
                is CommentContainerEvent.CommentAddedEvent -> adapter.append(it.comment)
                is CommentContainerEvent.CommentDeletedEvent -> adapter.delete(it.comment)
            }
        }
    }
    scope.launch {
        viewModel.error.collect {
            // Only visibility follows the error, and no message text is set here.
            binding.errorText.isVisible = it != null
        }
    }
}
