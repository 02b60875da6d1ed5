/*
 * Updates one responsible entry through the view model. On success it hides the progress bar and
 * toggles the member view's finished flag; on failure the flag stays as it was and the result goes
 * to handleError.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import com.app.shtab.domain.isSuccess
import app.task.responsible.TaskResponsibleUpdate
import app.subtask2.MemberView

internal suspend fun TaskInfoFragment.patchTaskResponsible(responsibleId: Int, responsible: TaskResponsibleUpdate, memberView: MemberView) {
    val result = viewModel.patchTaskResponsible(responsibleId, responsible)
    if (result.isSuccess) {
        binding!!.progressBar.visibility = View.GONE
        memberView.finished = !memberView.finished
    } else handleError(result)
}
