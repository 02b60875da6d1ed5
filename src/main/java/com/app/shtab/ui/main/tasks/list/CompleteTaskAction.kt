/*
 * Toggles a task's completion by patching it with the opposite of its current isCompleted value,
 * so a completed task is reopened and returns the patch result.
 */
package com.app.shtab.ui.main.tasks.list

import com.app.shtab.domain.Resource
import app.model.status.TaskModel
import app.task.update.TaskUpdateModel

internal class CompleteTaskAction(
    private val viewModel: ContentListViewModel,
    private val task: TaskModel
) {

    suspend operator fun invoke(): Resource<TaskModel> = viewModel.taskRepository.api.patchTask(
        id = task.taskId,
        TaskUpdateModel(
            completed = !task.isCompleted
        )
    )

}
