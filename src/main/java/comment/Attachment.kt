package comment

import app.comment.FileModel

/**
 * A file uploaded for the comment being written, waiting to be sent with it.
 */
data class Attachment(val fileModel: FileModel)
