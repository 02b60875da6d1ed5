/*
 * Toggles the current user's finished flag on a subtask through the executor endpoint and sends
 * the result to the subtask checklist.
 */
package com.app.shtab.ui.main.tasks.details

import tasks.TaskExecutorUpdate as TaskExecutorPatch
import app.model.status.Subtask
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess

internal suspend fun TaskInfoFragment.completeTaskLick(task: Subtask) {
    val result = taskViewModel.repository.api.patchTaskExecutor(
        task.id,
        userId,
        TaskExecutorPatch(!task.isFinished)
    )
    if (result.isSuccess()) {
        val success = result.getDataOrThrow()
        // The local flag is flipped only when the reply has a finished value, and the executor
        // whose id matches the reply is replaced by the returned one.
        if (success.finished != null) {
            binding!!.subtaskContainer.setState(
                ChecklistAction.UpdateSubtask(task.apply {
                    this.isFinished = isFinished.not()
                    (this.executors as MutableList?)?.replaceAll { if (it.id == success.id) success else it }
                })
            )
        }
        return
    }
    // On failure the checklist shows the message and a resource error is reported as well.
    binding!!.subtaskContainer.setState(ChecklistAction.Error(result.message))
    showResourceError(result)
}
