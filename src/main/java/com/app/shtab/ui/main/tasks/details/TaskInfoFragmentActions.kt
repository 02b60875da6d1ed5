/*
 * Handles task detail actions for the fragment. Each handler calls the task details view model or
 * its repository API. It then sends the outcome to the fragment's views, to a reload or to the
 * error display.
 */
package com.app.shtab.ui.main.tasks.details

import android.net.Uri
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistAction
import com.app.shtab.ui.main.tasks.details.files.FileListAction
import download.DownloadProgress
import checklist.ChecklistBody
import app.comment.FileModel

// Reloads the executors when the deletion succeeded, otherwise shows the error.
internal suspend inline fun TaskInfoFragment.taskExecutorDelete(taskId: Int) {
    val result = taskDetailsViewModel.taskExecutorDelete(taskId)
    when {
        // A no-content answer also counts as success, so a deletion that returns an empty body
        // still reloads the list.
        result.isSuccess || result.isNoContent -> loadTaskExecutors()
        else -> showResourceError(result)
    }
}

// Reloads the responsibles when the deletion succeeded, otherwise shows the error.
internal suspend inline fun TaskInfoFragment.taskResponsibleDelete(taskId: Int) {
    val result = taskDetailsViewModel.taskResponsibleDelete(taskId)
    when {
        result.isSuccess || result.isNoContent -> loadTaskResponsibles()
        else -> showResourceError(result)
    }
}

/**
 * Sends the item straight to the repository API. On success the checklist view gets the returned
 * checklist; otherwise it gets the response message.
 */
internal suspend inline fun TaskInfoFragment.updateChecklist(taskId: Int, checklistItem: ChecklistBody) {
    val response = taskDetailsViewModel.taskRepository.api.updateTaskChecklist(taskId, checklistItem)

    if (response.isSuccess) {
        binding.checklistContainer.setState(ChecklistAction.UpdateChecklist(response.getDataOrThrow()))
    } else {
        binding.checklistContainer.setState(ChecklistAction.Error(response.message))
    }
}

/**
 * Connects the upload events to the files list. The start callback receives a string and tags the
 * upload with the task id from the nav args. The success callback reports the finished file model,
 * and progress is passed on unchanged.
 */
internal fun TaskInfoFragment.uploadFile(fileUrl: Uri, progressCallback: (DownloadProgress) -> Unit) {
    val startCallback: (String) -> Unit = {
        binding.filesContainer.setState(FileListAction.StartUploading(it, fileUrl, navArgs.taskId))
    }
    val successCallback: (String, FileModel) -> Unit = { fileName, fileModel ->
        binding.filesContainer.setState(FileListAction.UploadFinish(fileName, fileModel))
    }

    taskDetailsViewModel.uploadFile(fileUrl, startCallback, progressCallback, successCallback, TaskDetailsViewModel.ItemType.Task)
}
