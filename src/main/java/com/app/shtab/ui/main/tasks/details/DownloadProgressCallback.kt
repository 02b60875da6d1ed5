/*
 * Forwards each download progress report straight to the files container as ProgressUpdate,
 * calling setState on whatever thread invokes it.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.ui.main.tasks.details.files.FileListAction
import download.DownloadProgress

class DownloadProgressCallback(
    private val fragment: TaskInfoFragment
) : (DownloadProgress) -> Unit {
    override fun invoke(progress: DownloadProgress) {
        fragment.binding.filesContainer.setState(
            FileListAction.ProgressUpdate(progress)
        )
    }
}
