/*
 * Sends one label add or remove through the view model and, on success, hides the progress bar and
 * flips the label view's deleted flag. Failures hide the bar and toast the server message when
 * there is one.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.Toast
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.custom.TaskLabelView
import app.tasklabel.TaskLabelUpdate

/**
 * Sends one label change for the current task. The task and its id must be non-null, and the view
 * must be a TaskLabelView.
 */
suspend fun TaskLabelDialogFragment.patchTaskLabel(taskLabelUpdate: TaskLabelUpdate, view: View) {
    val result = viewModel.patchTaskLabel(task?.id!!, taskLabelUpdate)
    if (result.isSuccess()) {
        binding!!.progressBar.visibility = View.GONE
        // Flipping keeps the view in step with the server. A view with deleted false sends an add,
        // shows deleted true after success, and so sends a remove on its next click.
        with(view as TaskLabelView) {
            deleted = !deleted
        }
    }
    when {
        result.isForbidden() -> {
            result.message?.let {
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        result.isBadRequest() -> {
            result.message?.let {
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        result.isError() -> {
            result.message?.let {
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
