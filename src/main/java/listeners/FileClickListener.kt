package listeners

import app.comment.FileModel

/**
 * Taps on a comment's attached file.
 */
fun interface FileClickListener {
    fun onFileClick(file: FileModel)
}
