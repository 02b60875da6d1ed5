package comment

import listeners.FileClickListener

/**
 * The comment section's user actions: attaching a file to the comment being written (replying to
 * commentId, or null), and taps on a comment's attached file.
 */
interface CommentListener : FileClickListener {
    fun onCommentClick(commentId: Int?)
}
