package com.app.shtab.ui.main.tasks.details

import android.net.Uri
import upload.FileUpload
import file.FileModel

class UploadFileCallback(private val uri: Uri, private val fragment: TaskInfoFragment) : (FileModel) -> Unit {
    override fun invoke(file: FileModel) = with(fragment.binding!!.commentContainer) {
        // Pairs the source uri with the returned file for the comment box.
        this.setFileUpload(FileUpload(uri, file))
    }
}
