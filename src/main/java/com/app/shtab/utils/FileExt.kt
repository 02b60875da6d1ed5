/*
 * Handles files the app downloads and opens. It places them in a per-app folder under public
 * Downloads, writes a response body there with progress reports, turns file paths into
 * FileProvider content URIs, and builds an intent that lets another app view them. Writing needs
 * the parent folder first, since FileOutputStream fails when it is missing, so
 * createParentDirectories should run before writeStreamToFile. The snackbar action hands the
 * FileModel back to the caller to open. Several helpers also come in extension or context-first
 * forms that only forward to the main function.
 */
package com.app.shtab.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.app.shtab.R
import com.google.android.material.snackbar.Snackbar

import app.logging.Logger

import download.DownloadProgress

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.ResponseBody

import app.comment.FileModel

/**
 * The MIME type is guessed from the path's extension, and when none is found only the data URI is
 * set. A file URI is swapped for a FileProvider content URI, and the read-permission flag lets the
 * receiving app open it.
 */
fun createViewIntent(context: Context, uri: Uri): Intent {
    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.encodedPath)
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

    val outputUri = if (uri.scheme == "file" && uri.path != null) {
        val outputFile = File(uri.path!!)
        getFileUri(outputFile, context)
    } else {
        uri
    }

    val viewIntent = Intent(Intent.ACTION_VIEW)
    if (!mimeType.isNullOrEmpty()) {
        viewIntent.setDataAndType(outputUri, mimeType)
    } else {
        viewIntent.data = outputUri
    }
    viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

    return viewIntent
}

fun Context.getDownloadFileForTask(taskId: Int, taskModel: FileModel): File {
    return getDownloadsFile(taskModel.name)
}

/** The same file, for callers that hand the context in. */
@JvmName("downloadFileForTask")
fun getDownloadFileForTask(context: Context, taskId: Int, taskModel: FileModel): File = context.getDownloadFileForTask(taskId, taskModel)

/**
 * Resolves the app_name folder under public Downloads without creating it. The canonical-path
 * check rejects names that escape that folder, so a name like ../x.pdf throws IOException.
 */
fun Context.getDownloadsFile(filename: String): File {
    val baseDir = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                File.separator + getString(R.string.app_name)
    )
    val file = File(baseDir.toString() + File.separator + filename)
    val basePath = baseDir.canonicalPath + File.separator
    if (!file.canonicalPath.startsWith(basePath)) {
        throw IOException("File name resolves outside of downloads directory: $filename")
    }
    Logger.debug("create downloads file: ${file.absolutePath}")
    return file
}

/** The same file, for callers that hand the context in. */
@JvmName("downloadsFile")
fun getDownloadsFile(context: Context, filename: String): File = context.getDownloadsFile(filename)

/**
 * Throws IOException when the query returns no cursor, when the display-name column is missing, or
 * when the result is empty. In every case, use closes the cursor.
 */
fun getDisplayName(contentResolver: ContentResolver, fileUri: Uri): String {
    val cursor = contentResolver.query(fileUri, null, null, null, null)
        ?: throw IOException()

    return cursor.use {
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex < 0 || !cursor.moveToFirst()) {
            throw IOException()
        }

        cursor.getString(nameIndex)
    }
}

fun getFileUri(file: File, context: Context): Uri {
    return FileProvider.getUriForFile(
        context,
        context.getString(R.string.app_fileprovider),
        file
    )
}

// The same helpers in the forms the task screen calls them.
@JvmName("fileUri")
fun File.getFileUri(context: Context): Uri = getFileUri(this, context)

@JvmName("viewIntent")
fun Context.createViewIntent(uri: Uri): Intent = createViewIntent(this, uri)

@JvmName("displayName")
fun ContentResolver.getDisplayName(fileUri: Uri): String = getDisplayName(this, fileUri)

@JvmName("downloadSnackbar")
fun View.showDownloadSnackbar(fileModel: FileModel, openFile: (FileModel) -> Unit) = showDownloadSnackbar(this, fileModel, openFile)

fun File.createParentDirectories() {
    val parent = parentFile
    // mkdirs also creates every missing ancestor.
    if (parent != null && !parent.exists()) {
        parent.mkdirs()
    }
}

/**
 * The long snackbar shows the file name, and its action hands the same FileModel back to callback.
 */
fun showDownloadSnackbar(view: View, fileModel: FileModel, callback: (FileModel) -> Unit) {
    val displayName = view.context.resources
        .getString(
            R.string.file_downdload_success,
            fileModel.name,
        )
    val snackbar = Snackbar.make(view, displayName, Snackbar.LENGTH_LONG)
    snackbar.setAction(R.string.file_downdload_success_open_action) { callback(fileModel) }
    snackbar.show()
}

@Throws(IOException::class)
fun ResponseBody.writeStreamToFile(
    file: File,
    fileName: String,
    progressObserver: (DownloadProgress) -> Unit
) {
    val totalLength = contentLength()
    // contentLength is -1 when the length is unknown, and then no intermediate progress is posted.
    val calculateProgress = totalLength > 0
    val inputStream = byteStream()
    val outputStream = BufferedOutputStream(FileOutputStream(file))
    var lastPercent = 0
    val handler = Handler(Looper.getMainLooper())

    // Posts progress to the main thread only when the whole percentage changes
    fun progressReporter(totalBytesRead: Long) {
        if (calculateProgress) {
            // Progress is a whole percent, truncated: with 2000 bytes total, 1024 bytes read gives
            // 51. lastPercent starts at 0, so 0% is never posted.
            val progress = (totalBytesRead * 100.0 / totalLength).toInt()
            if (progress != lastPercent) {
                lastPercent = progress
                val data = DownloadProgress(progress, totalBytesRead, fileName)
                handler.post { progressObserver(data) }
            }
        }
    }

    inputStream.use { input ->
        outputStream.use { output ->
            val buffer = ByteArray(1024)
            var totalBytesRead = 0L
            var bytesRead: Int

            // read returns -1 at end of stream, which ends the loop; each chunk is reported after
            // it has been written.
            while (input.read(buffer).also { bytesRead = it } > 0) {
                output.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
                progressReporter(totalBytesRead)
            }
        }
    }

    // Posted after both streams are closed, so observers see 100 only once the file is complete.
    // It carries totalLength as the byte count.
    val data = DownloadProgress(100, totalLength, fileName)
    handler.post { progressObserver(data) }
}
