/*
 * Loads the team's task labels for the session's current view type and rebuilds the flexbox with
 * one clickable view per label. Labels already on the fragment's task get the body colour as their
 * first colour and a true flag, while other labels pass their own colour twice and false. Clicks
 * on each view go through debounce to a LabelClickListener for that view and label. Forbidden,
 * bad-request and error results toast the server message.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.custom.CustomFieldViewFactory
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import app.tasklabel.TaskLabelModel

suspend fun TaskLabelDialogFragment.getTaskLabelList() {
    // The view type is read once from the flow's current value.
    val viewType = viewModel.session.viewTypeFlow.value
    val result = viewModel.repository.fetchTasksLabelList(teamId, viewType)
    if (result.isSuccess()) {
        val labelViewList: Collection<TaskLabelModel> = result.getDataOrThrow()
        // Clearing first makes a repeated call replace the views instead of appending duplicates.
        binding!!.flexboxColors.removeAllViews()
        labelViewList.forEach { label ->
            val found = this.task?.taskLabels?.find { it.id == label.id }
            val labelView = if (found != null) {
                // toHexString writes the colour as unsigned hex, so an opaque 0xFF336699 becomes
                // "#ff336699".
                val colorHex = String.format(
                    "#%s",
                    Integer.toHexString(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.body
                        )
                    )
                )

                CustomFieldViewFactory.create(
                    binding!!.flexboxColors.context,
                    label.name!!,
                    colorHex,
                    label.color!!,
                    true
                )
            } else {
                CustomFieldViewFactory.create(
                    binding!!.flexboxColors.context,
                    label.name!!,
                    label.color!!,
                    label.color!!,
                    false
                )
            }

            // Debounce clicks in the scope of the view's lifecycle owner, falling back to a main scope
            val scope = labelView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            val onClick = debounce(
                scope,
                LabelClickListener(
                    labelView,
                    this,
                    label
                )
            )
            labelView.setOnClickListener { onClick(it) }

            binding!!.flexboxColors.addView(labelView)
        }
    }
    when {
        // Only the first matching branch runs, and each one acts only when message is non-null, so
        // a null message leaves the progress bar visible.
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
