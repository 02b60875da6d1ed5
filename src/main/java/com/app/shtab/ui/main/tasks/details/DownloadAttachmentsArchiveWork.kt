/*
 * Fetches an archive of the chosen task attachments, saves it in the downloads folder and passes
 * the file to onSuccess. The saved name is taken from the content-disposition header: it is
 * URL-decoded and cut to its last path segment. If that leaves nothing usable, the name falls back
 * to a localized string built from the project name and task number. A file whose length already
 * equals the body's content length is reused without reading the body.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.app.shtab.utils.createParentDirectories
import com.app.shtab.utils.getDownloadsFile
import com.app.shtab.utils.writeStreamToFile
import download.DownloadProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.File
import java.net.URLDecoder

/**
 * Both slash kinds are treated as separators, so "x/y\\report.pdf" becomes "report.pdf".
 */
private fun baseName(name: String): String =
    name.substringAfterLast('/').substringAfterLast('\\')

internal suspend fun CoroutineScope.downloadAttachmentsArchive(
    viewModel: TaskDetailsViewModel,
    projectName: String,
    taskNumber: Int,
    onSuccess: (File) -> Unit,
    onProgress: (DownloadProgress) -> Unit,
    attachmentIds: List<String>
) {
    val context = viewModel.resourceManager.context
    val filename = context.getString(R.string.file_downdload_attachement_archive_name).format(
        projectName,
        taskNumber.toString()
    )
    val token = ShtabSettings.accessToken
    val deferred = async {
        viewModel.taskRepository.mobileApiDataSource
            .getTaskAttachmentsArchive(taskNumber, attachmentIds, token)
    }
    val response = deferred.await()
    val rawFilename = response.headers()["content-disposition"]
        ?: ""
    // The prefix is removed only from a header starting exactly with "attachment; filename=".
    // Empty, "." or ".." results use the localized name, so the path never resolves to a
    // directory.
    val fileName = rawFilename.let {
        if (it.startsWith("attachment; filename=")) {
            it.replace("attachment; filename=", "")
        } else {
            it
        }
    }.let { URLDecoder.decode(it, "UTF-8") }
        .let { baseName(it) }
        .let { if (it.isEmpty() || it == "." || it == "..") filename else it }
    val destFile = getDownloadsFile(context, fileName)
    destFile.createParentDirectories()
    if (destFile.length() == response.body()?.contentLength()) {
        response.body()?.close()
        onSuccess(destFile)
        deferred.cancel()
    } else {
        destFile.createNewFile()
        response.body()?.writeStreamToFile(destFile, fileName, onProgress)
        // onSuccess fires only when the written length matches the reported length. An unknown
        // length of -1 or a null body means no callback.
        if (response.body()?.contentLength() == destFile.length()) {
            onSuccess(destFile)
        }
    }
}
