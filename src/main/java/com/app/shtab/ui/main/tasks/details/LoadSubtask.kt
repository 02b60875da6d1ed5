/*
 * Fetches the subtasks of the current task and shows them in the checklist with the user id; an
 * empty result leaves the checklist as it is, and a failure sets an error with an empty message.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess

internal suspend fun TaskInfoFragment.loadSubtask() {
    val result = taskDetailsViewModel.taskRepository.api.getSubtasks(taskDetailsViewModel.taskId)
    if (result.isSuccess()) {
        if (result.getDataOrThrow().isNotEmpty()) {
            binding!!.subtaskContainer.setState(
                ChecklistAction.ShowItems(result.getDataOrThrow(), userId)
            )
        }
    } else {
        binding!!.subtaskContainer.setState(ChecklistAction.Error(""))
    }
}
