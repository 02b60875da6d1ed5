/*
 * Defines the closed set of actions a file list can receive: lifecycle signals, items to show,
 * file selection and removal, upload start and finish, progress reports, errors, and expand or
 * collapse. Because the class is sealed, a `when` over these actions can be checked for
 * exhaustiveness.
 */
package com.app.shtab.ui.main.tasks.details.files

import android.net.Uri
import download.DownloadProgress
import app.comment.FileModel
import java.io.File

sealed class FileListAction {
    data object Init: FileListAction()

    class NewFilesItem: FileListAction() {
        /**
         * Any two NewFilesItem instances compare equal, so this acts as a signal with no payload.
         */
        override fun equals(other: Any?): Boolean = this === other || other is NewFilesItem
        override fun hashCode(): Int = throw NullPointerException()
        override fun toString(): String = "NewFilesItem(item=null, userId=0)"
    }

    data object Loading: FileListAction()

    /**
     * Plain classes such as this one use identity equality, so two FileSelected actions for the
     * same file are not equal.
     */
    class FileSelected(val file: File): FileListAction()
    class ProgressUpdate(val progress: DownloadProgress): FileListAction()
    /**
     * As a data class, two ShowItems with equal items and userId are equal.
     */
    data class ShowItems(val items: List<FileModel>,val userId: Int): FileListAction()
    data class RemoveFiles(val item: FileModel): FileListAction()
    class FileModeChanged(val fileMode: FileModel): FileListAction()
    data class StartUploading(val fileName: String, val uri: Uri, val taskId: Int): FileListAction()
    class ProgressReport(val progressData: DownloadProgress): FileListAction()
    data class Error(val message: String?): FileListAction()

    class UpdateFiles: FileListAction() {
        /**
         * Like NewFilesItem, every UpdateFiles instance equals every other.
         */
        override fun equals(other: Any?): Boolean = this === other || other is UpdateFiles
        override fun hashCode(): Int = throw NullPointerException()
        override fun toString(): String = "UpdateFiles(item=null)"
    }

    data class UploadFinish(val id: String, val item: FileModel): FileListAction()
    data object Expand: FileListAction()
    data object Collapse: FileListAction()
}
