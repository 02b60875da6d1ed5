/*
 * Sends a task update for the view model's current task id through the repository API. On success
 * it hides the progress bar, stores the returned task and rebinds the view with the given sort
 * field; otherwise the failed result goes to handleError.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import app.task.update.TaskUpdate
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess

internal suspend fun TaskInfoFragment.patchTaskRequest(update: TaskUpdate, sortField: TaskSortField?) {
    val result = viewModel.taskRepository.api.patchTask(viewModel.taskId, update)
    if (result.isSuccess) {
        val task = result.getDataOrThrow()
        binding!!.progressBar.visibility = View.GONE
        taskModel = task
        bindTask(task, sortField)
    } else handleError(result)
}
