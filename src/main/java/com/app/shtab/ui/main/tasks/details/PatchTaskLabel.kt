/*
 * Sends a label update through the view model. On success it hides the progress bar, removes the
 * given label from the displayed label list and renders the shortened list; on failure the list
 * stays as it was and the result goes to handleError.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import app.tasklabel.TaskLabelModel
import app.tasklabel.TaskLabelUpdate
import com.app.shtab.domain.isSuccess

internal suspend fun TaskInfoFragment.patchTaskLabel(labelDraft: TaskLabelUpdate, label: TaskLabelModel) {
    val result = viewModel.patchTaskLabel(labelDraft)
    val isSuccess = result.isSuccess
    if (isSuccess) {
        binding!!.progressBar.visibility = View.GONE
        val labelList = binding!!.labelList
        val list = labelList.getLabelList()
        list.remove(label)
        labelList.renderLabels(list)
    } else handleError(result)
}
