package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import app.logging.Logger
import app.model.status.createTaskCreateModel
import app.model.status.TaskModel
import checklist.ChecklistItem
import com.app.shtab.ui.main.tasks.details.ChecklistAction as SubtaskAction

/** Creates a subtask of [task] from the checklist item, then removes the item when creation succeeds. */
suspend fun TaskInfoFragment.addSubtask(
    task: TaskModel,
    checklist: ChecklistItem,
    listener: ChecklistItemListener
) {

    binding.subtaskContainer.setState(
        SubtaskAction.Loading
    )

    // A null model returns here. Loading stays shown and the checklist item is not removed.
    val createTask = createTaskCreateModel(
        task, checklist.name
    ) ?: return

    val response = taskDetailsViewModel.repository.api.createTask(
        taskDetailsViewModel.projectId, createTask
    )

    if (response.isSuccess) {
        binding.subtaskContainer.setState(
            SubtaskAction.NewSubtask(
                response.getDataOrThrow(), userId
            )
        )
    } else {
        // A missing message becomes an empty string for the error state.
        binding.subtaskContainer.setState(
            SubtaskAction.Error(response.message ?: "")
        )
    }

    // The checklist item is deleted only when the subtask was created, so it is kept on
    // failure.
    if (response.isSuccess) listener.onItemRemoved(checklist)

    Logger.debug("onAddSubtask: $response")
}
