/*
 * Sends each upload progress report to the fragment's files list as a progress action.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.ui.main.tasks.details.files.FileListAction
import download.DownloadProgress

// Forwards upload progress to the files list.
internal class UploadProgressCallback(private val fragment: TaskInfoFragment) : (DownloadProgress) -> Unit {
    override fun invoke(progress: DownloadProgress) {
        fragment.binding.filesContainer.setState(FileListAction.ProgressReport(progress))
    }
}
