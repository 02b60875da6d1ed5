/*
 * Archives one task by sending a partial update that sets only its archived flag, and returns the
 * patch result.
 */
package com.app.shtab.ui.main.tasks.list

import app.task.update.TaskUpdateModel

internal class ArchiveTasksAction(
    private val viewModel: ContentListViewModel,
    private val taskId: Int
) {

    suspend operator fun invoke() = viewModel.taskRepository.api.patchTask(
        id = taskId,
        body = TaskUpdateModel(
            archived = true
        )
    )

}
