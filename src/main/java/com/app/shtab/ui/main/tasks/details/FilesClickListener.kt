package com.app.shtab.ui.main.tasks.details

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.app.shtab.ui.main.tasks.details.files.FileListAction
import com.app.shtab.utils.showDownloadSnackbar
import download.DownloadProgress
import kotlinx.coroutines.launch
import listener.FileItemListener
import app.logging.Logger
import app.comment.FileModel
import java.io.File

/**
 * [FileItemListener] implementation for the files group.
 */
class FilesClickListener(
    private val fragment: TaskInfoFragment
) : FileItemListener {

    /**
     * Download attachment by its file model, or open it if it is already downloaded.
     *
     * @param fileModel [FileModel] A file model which we need to download.
     */
    override fun onDownloadClick(fileModel: FileModel) {
        // Progress reports go straight to the file list for every update the download sends.
        val progressChange: (progress: DownloadProgress) -> Unit = {
            fragment.binding.filesContainer.setState(FileListAction.ProgressReport(it))
        }
        val onDownloadComplete: (uri: File) -> Unit = {
            fragment.lifecycleScope.launch {
                fragment.binding.root.showDownloadSnackbar(fileModel, openFile = {
                    fragment.openFilePreview(it)
                })
                // Tells the list that this file's mode has changed to downloaded.
                fragment.binding.filesContainer.setState(FileListAction.FileModeChanged(fileModel))
            }
        }

        fragment.lifecycleScope.launch {
            // A file that is already stored locally is opened at once, with no new download.
            if (fragment.taskDetailsViewModel.isAttachmentDownloaded(fileModel)) {
                fragment.openFilePreview(fileModel)
            } else {
                fragment.taskDetailsViewModel.downloadAttachment(
                    fileModel, progressChange, onDownloadComplete
                )
            }
        }
    }

    /**
     * Remove file attachment.
     *
     * @param fileModel [FileModel] A file model which we need to remove.
     */
    override fun onRemoveClick(fileModel: FileModel) {
        // The list shows loading until the removal callback replaces it with the shortened list.
        fragment.binding.filesContainer.setState(FileListAction.Loading)
        with(fragment.taskDetailsViewModel) {
            removeFileAttachment(fileModel) {
                fragment.binding.filesContainer.setState(FileListAction.RemoveFiles(fileModel))
            }
        }
    }

    /**
     * This action will download all [FileModel]s which contained in list
     */
    override fun onDownloadAllClick() {
        val progressChange: (progress: DownloadProgress) -> Unit = {
            fragment.binding.filesContainer.setState(FileListAction.ProgressReport(it))
        }
        val onDownloadComplete: (file: File) -> Unit = {
        }
        // Without a loaded task model, this does nothing.
        fragment.taskModel?.let { t ->
            fragment.lifecycleScope.launch {
                downloadAttachmentsArchive(
                    fragment.taskDetailsViewModel,
                    projectName = t.name,
                    taskNumber = t.id,
                    onSuccess = onDownloadComplete,
                    onProgress = progressChange,
                    attachmentIds = fragment.binding.filesContainer.getFileIds()
                )
            }
        }
    }

    /**
     * This action will request to show a file model preview.
     *
     * @param fileModel [FileModel] A file model which we need to show.
     */
    override fun onOpenFileClick(fileModel: FileModel) {
        fragment.openFilePreview(fileModel)
    }

    /**
     * This action means that we request to pick up a file from device and upload it.
     */
    override fun onUploadClick() {
        val intent = Intent().apply {
            this.action = Intent.ACTION_GET_CONTENT
            // Accepts any MIME type.
            this.type = "*/*"
            // Only one file can be picked per upload.
            this.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        try {
            fragment.documentLauncher.launch(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger.errorThrowable(ex)
        }
    }

    /**
     * This action is needed to setup click on file preview.
     *
     * @param fileModel [FileModel] A file model which we need to show.
     */
    override fun onPreviewClick(fileModel: FileModel) {
        fragment.lifecycleScope.launch {
            if (fragment.taskDetailsViewModel.isAttachmentDownloaded(fileModel)) {
                fragment.openFilePreview(fileModel)
            } else {
                // This path checks again in onDownloadClick before it downloads.
                onDownloadClick(fileModel)
            }
        }
    }
}
