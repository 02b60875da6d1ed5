/*
 * For a loaded stage page, hides the progress indicator and gives the page's results to the
 * adapter.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import com.app.shtab.datasource.api.paged.PageWrapper
import app.model.TaskItem

internal fun TaskStageDialogFragment.onStagePageLoaded(page: PageWrapper<TaskItem>) {
    binding!!.progress.visibility = View.GONE
    _adapter.setItems(page.resultsSafe)
}
