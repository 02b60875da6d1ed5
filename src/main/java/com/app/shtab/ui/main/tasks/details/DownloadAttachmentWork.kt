/*
 * Downloads one task attachment and hands the local file to onSuccessCallback. Images go through
 * Glide's download-only request. Other files are written to a per-team download path and fetched
 * only when that file is missing or has the wrong size. Failures other than cancellation are
 * logged, and the callback is then skipped.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.utils.createParentDirectories
import com.app.shtab.utils.getDownloadFileForTask
import com.app.shtab.utils.writeStreamToFile
import com.bumptech.glide.Glide
import download.DownloadProgress
import filetypes.FileCategory
import app.logging.Logger
import app.comment.FileModel
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel.DownloadTarget
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun TaskDetailsViewModel.downloadAttachmentWork(
    attachment: FileModel,
    onSuccessCallback: (File) -> Unit,
    onProgress: (DownloadProgress) -> Unit
) {
    val fileCategory = FileCategory.FileCategoryDetector.detect(attachment)
    if (fileCategory is FileCategory.ImageCategory) {
        Glide.with(resourceManager.context)
            .downloadOnly()
            .load(attachment.url)
            .into(DownloadTarget(onSuccessCallback))
    } else {
        val destFile = getDownloadFileForTask(resourceManager.context, teamId, attachment)
        destFile.createParentDirectories()
        // An existing file is reused only if its length equals attachment.size, so a 400-byte
        // partial file for a 1000-byte attachment is downloaded again.
        if (!destFile.exists() || destFile.length() != attachment.size) {
            val response = taskRepository.taskDataSource.downloadAttachment(attachment.url)
            @Suppress("TooGenericExceptionCaught")
            try {
                destFile.createNewFile()
                response.writeStreamToFile(destFile, attachment.name, onProgress)
                onSuccessCallback(destFile)
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine still stops instead of having it
                // logged as an error.
                if (e is CancellationException) throw e
                Logger.errorThrowable(e)
            }
        } else {
            onSuccessCallback(destFile)
        }
    }
}
