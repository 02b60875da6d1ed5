/*
 * Fetches the task's files and shows them in the files container, or shows the response message as
 * an Error state.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.details.files.FileListAction

suspend fun TaskInfoFragment.loadFiles(taskId: Int) {
    val response = taskDetailsViewModel.repository.api.getTaskFiles(taskId)

    if (response.isSuccess) {
        val items = response.getDataOrThrow()
        // An empty list sets no state, so the container keeps whatever it showed before.
        if (items.isNotEmpty()) {
            binding.filesContainer.setState(
                FileListAction.ShowItems(items, userId)
            )
        }
    } else {
        binding.filesContainer.setState(
            FileListAction.Error(response.message)
        )
    }
}
