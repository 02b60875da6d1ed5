package com.app.shtab.ui.main.tasks.details

import app.comment.FileModel
import comment.Attachment

class CommentFileUploadCallback(private val fragment: TaskInfoFragment) : (FileModel) -> Unit {
    override fun invoke(file: FileModel) = with(fragment.binding!!.commentContainer) {
        // Adds the returned file to the comment box as an attachment of the comment being written.
        this.addFile(Attachment(file))
    }
}
