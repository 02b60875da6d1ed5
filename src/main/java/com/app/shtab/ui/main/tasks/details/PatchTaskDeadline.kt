/*
 * Patches only the task's deadline, going through taskViewModel's repository while still using
 * viewModel's task id. On success it hides the progress bar, stores the returned task and rebinds
 * it with the given state; a failure goes to handleError.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import app.task.deadline.TaskDeadlineModel
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess

internal suspend fun TaskInfoFragment.patchTaskDeadline(deadline: TaskDeadlineModel, taskState: TaskSortField) {
    val result = taskViewModel.repository.api.patchTask(viewModel.taskId, deadline)
    if (result.isSuccess) {
        val task = result.getDataOrThrow()
        binding!!.progressBar.visibility = View.GONE
        taskModel = task
        bindTask(task, taskState)
    } else handleError(result)
}
