/*
 * Updates one executor entry through the view model. On success it hides the progress bar and
 * flips the member view's finished flag, so each successful call toggles it; on failure the flag
 * stays as it was and the result goes to handleError.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import tasks.TaskExecutorUpdate
import com.app.shtab.domain.isSuccess
import app.subtask2.MemberView

internal suspend fun TaskInfoFragment.patchTaskExecutor(executorId: Int, executor: TaskExecutorUpdate, memberView: MemberView) {
    val result = viewModel.patchTaskExecutor(executorId, executor)
    if (result.isSuccess) {
        binding!!.progressBar.visibility = View.GONE
        memberView.finished = !memberView.finished
    } else handleError(result)
}
