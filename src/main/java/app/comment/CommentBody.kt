package app.comment

/**
 * Only comment lacks a default, so callers must always pass it, even as null.
 */
data class CommentBody(
    val id: Int? = null,
    val comment: String?,
    val answer_to: Int? = null,
    val comment_files_to_add: List<String>? = null,
    val comment_files_to_remove: List<String>? = null,
) {
    /** The form the comment section builds: a text, the answered comment's id and the attached files' ids. */
    constructor(id: Int? = null, text: String?, replyToId: Int? = null, files: List<String>?) :
        this(id, text, replyToId, files, null)

    /**
     * Prints under the label TaskCommentModel.
     */
    override fun toString(): String =
        "TaskCommentModel(" +
                "id=$id, " +
                "comment=$comment, " +
                "answer_to=$answer_to, " +
                "comment_files_to_add=$comment_files_to_add, " +
                "comment_files_to_remove=$comment_files_to_remove" +
                ")"
}
