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
