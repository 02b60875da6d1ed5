/*
 * Passes a finished download to the files container as FileSelected, launched in the view
 * lifecycle scope, which runs it on the main thread whatever thread invokes the callback.
 */
package com.app.shtab.ui.main.tasks.details

import androidx.lifecycle.lifecycleScope
import com.app.shtab.ui.main.tasks.details.files.FileListAction
import kotlinx.coroutines.launch
import java.io.File

class DownloadCompleteCallback(
    private val fragment: TaskInfoFragment
) : (File) -> Unit {
    override fun invoke(file: File) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.binding.filesContainer.setState(
                FileListAction.FileSelected(file)
            )
        }
    }
}
