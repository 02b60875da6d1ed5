/*
 * Asks the API to move a subtask and updates the checklist with the returned subtask, or with the
 * error message on failure.
 */
package com.app.shtab.ui.main.tasks.details

import app.subtask.MoveSubtaskModel
import app.model.status.Subtask
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess

internal suspend fun TaskInfoFragment.moveSubtask(task: Subtask, position: Int?){
    // position is sent as prevTask, so it names the preceding task; null is passed through
    // unchanged.
    val result = taskDetailsViewModel.taskRepository.api.moveSubtask(task.id, MoveSubtaskModel(prevTask = position))
    if (result.isSuccess()) {
        binding!!.subtaskContainer.setState(
            ChecklistAction.UpdateSubtask(result.getDataOrThrow()))
        return
    }
    binding!!.subtaskContainer.setState(ChecklistAction.Error(result.message))
}
