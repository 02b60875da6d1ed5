package comment

/**
 * The files attached to the comment being written; files() gives their ids for the comment's
 * body.
 */
class AttachmentList(capacity: Int) {
    val items: MutableList<Attachment> = ArrayList(capacity)

    fun files(): List<String> = items.map { it.fileModel.id }
}
