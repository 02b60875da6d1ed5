package comments

import app.comment.FileModel
import comment.CommentListener

/**
 * What the task screen does for its comment section: pick a file to attach (to a reply to
 * commentId, or null) and open a comment's attached file. The comment views ask for these under
 * the names of CommentListener.
 */
interface CommentContainerListener : CommentListener {
    fun onAttachmentPick(commentId: Int?)

    fun onCommentAttachmentClick(fileModel: FileModel)

    override fun onCommentClick(commentId: Int?) = onAttachmentPick(commentId)

    override fun onFileClick(file: FileModel) = onCommentAttachmentClick(file)
}
