/*
 * Handles two comment-attachment actions for the task details screen. Picking a file launches a
 * system content chooser through the fragment's picker launcher. Tapping an attachment either
 * opens its preview at once or starts a download whose completion shows a snackbar that opens the
 * file.
 */
package com.app.shtab.ui.main.tasks.details

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.app.shtab.utils.showDownloadSnackbar
import download.DownloadProgress
import kotlinx.coroutines.launch
import comments.CommentContainerListener
import app.comment.FileModel
import java.io.File

class CommentAttachmentListener(private val fragment: TaskInfoFragment):CommentContainerListener {
    override fun onAttachmentPick(commentId: Int?) {
        val i = Intent().apply {
            type = "*/*"
            action = Intent.ACTION_GET_CONTENT
        }
        // The extra is added only when a comment id is given, so a null id sends the intent
        // without it.
        commentId?.let { i.putExtra("commentId", it) }
        fragment.filePickerLauncher.launch(i)

    }
    override fun onCommentAttachmentClick(fileModel: FileModel) {

        // Progress updates are received but ignored.
        val onProgressUpdate: (DownloadProgress) -> Unit = {  }

        val onDownloadComplete: (File) -> Unit = {
            // show a Snackbar to open the downloaded file

            showDownloadSnackbar(fragment.binding!!.root, fileModel){
                fragment.openFilePreview(it)
            }
        }

        // Runs on the fragment's view lifecycle scope, so the work is cancelled when the
        // fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // open the file if it is already downloaded, otherwise download it
            fragment.apply {
                if (taskDetailsViewModel.isAttachmentDownloaded(fileModel)) {
                    openFilePreview(fileModel)
                } else {
                    taskDetailsViewModel.downloadAttachment(
                        fileModel = fileModel,
                        progressObserver = onProgressUpdate,
                        downloadCompleteCallback = onDownloadComplete
                    )
                }
            }
        }
    }

}
