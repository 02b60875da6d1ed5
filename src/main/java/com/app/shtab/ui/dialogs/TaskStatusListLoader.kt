/*
 * Fetches the task's selectable statuses for the current team, shows them without the current one
 * and toasts any failure message.
 */
package com.app.shtab.ui.dialogs

import android.view.View
import android.widget.Toast
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess

/**
 * Loads the statuses of the task and shows them without the current one;
 * on failure shows the error message, if any.
 */
internal suspend fun TaskStatusDialogFragment.loadTaskStatusList() {
    val viewModel = viewModel.value
    taskRepository.mobileApiDataSource.getStatusListForTask(session.currentTeamId, statusHolder.id).also {
        if (it.isSuccess) {
            binding!!.progressBar.visibility = View.GONE
            val statusList = it.getDataOrThrow().toMutableList()
            // Drops the first entry equal to the current status, so [A, B, C] with current B
            // becomes [A, C].
            statusList.remove(statusHolder.status)
            adapter.submitList(statusList)
        }
        // A failure without a message leaves the progress bar visible and shows nothing.
        if (it.isError || it.isForbidden || it.isBadRequest) {
            val message = it.message
            if (message != null) {
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
