/*
 * Holds one task comment with its attached files, author and the comment it answers, and gives the
 * comment views read-only aliases over its mutable fields.
 */
package app.comment

import com.app.shtab.domain.models.users.profile.MinimumUserModel

data class Comment(
    var id: Int,
    var files: List<FileModel>,
    var comment: String,
    var author: MinimumUserModel?,
    var answer_to: AnswerToModel?,
    var datetime_created: String?,
    var datetime_updated: String?,
    var is_deleted: Boolean?,
    var task: Int?
) {
    // The names the comment views read these by.
    val text: String get() = comment
    /**
     * Each alias reads its field on every access, so reassigning the var shows through at once.
     */
    val createdAt: String? get() = datetime_created
    val deleted: Boolean? get() = is_deleted
    val answer: AnswerToModel? get() = answer_to
    val attachments: List<FileModel> get() = files

    /**
     * Prints under the label TaskCommentDetailModel, listing every constructor property in order
     * but none of the aliases.
     */
    override fun toString(): String =
        "TaskCommentDetailModel(" +
                "id=$id, " +
                "files=$files, " +
                "comment=$comment, " +
                "author=$author, " +
                "answer_to=$answer_to, " +
                "datetime_created=$datetime_created, " +
                "datetime_updated=$datetime_updated, " +
                "is_deleted=$is_deleted, " +
                "task=$task" +
                ")"
}
