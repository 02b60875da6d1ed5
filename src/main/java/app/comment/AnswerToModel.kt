package app.comment

import com.app.shtab.domain.models.users.profile.MinimumUserModel

/**
 * The comment that a task comment answers to.
 */
data class AnswerToModel(
    var id: String?,
    var author: MinimumUserModel?,
    var comment: String?,
    var datetime_created: String?,
    var datetime_updated: String?,
    var is_deleted: Boolean?,
    var task: Int,
    var answer_to: Int?
) {
    /** The answered comment's text, as the comment views read it. */
    val text: String? get() = comment
}
