/*
 * Launches a request in the view model scope to delete one attachment, calling success only on a
 * NO_CONTENT status.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.Resource
import app.comment.FileModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun TaskDetailsViewModel.removeFileAttachment(
    fileModel: FileModel,
    success: () -> Unit
) = viewModelScope.launch {
    val result = taskRepository.mobileApiDataSource.removeTaskAttachment(fileModel)

    // Any other status is silently ignored.
    if (result.status == Resource.Status.NO_CONTENT) {
        success.invoke()
    }
}
