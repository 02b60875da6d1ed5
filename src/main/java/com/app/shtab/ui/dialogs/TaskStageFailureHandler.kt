/*
 * Handles a failed stage page load: hides the progress indicator and shows the error message in a
 * long toast.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.Toast
import errors.toMessage
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.domain.Resource
import app.model.TaskItem

internal fun TaskStageDialogFragment.onStageLoadFailed(resource: Resource<PageWrapper<TaskItem>>) {
    // Skipped unless resumed, so nothing is shown while paused.
    if (isResumed) {
        binding!!.progress.visibility = View.GONE
        Toast.makeText(
            context,
            resource.error?.toMessage(),
            Toast.LENGTH_LONG
        ).show()
    }
}
