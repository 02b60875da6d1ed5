/*
 * Describes a task view with raw string fields. Three computed properties map the emoji, icon and
 * type strings to enums. Each property runs its lookup again on every read and caches nothing, and
 * each result is nullable.
 */
package app.models

import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum

data class TaskViewResponse(
    private val access: String,
    val avatar: String? = null,
    private val can_create_comments_from_sharing: Boolean,
    private val cards_settings: ChecklistState,
    private val created_by_id: Int,
    val datasource: Int,
    private val datasource_detail: DatasourceDetail2,
    val default_task_type: DefaultTaskType,
    val emoji: String,
    val icon: String,
    val id: Int,
    private val locked: Boolean,
    val name: String,
    private val order: Int,
    val parents: List<ViewParent2>,
    private val public_token: String? = null,
    val type: String,
) {
    /**
     * Nullable, so callers must handle an emoji string that fromEmoji does not map.
     */
    val emojiEnum: EmojiEnum? get() {
        return EmojiEnum.fromEmoji(this.emoji)
    }

    /**
     * The icon string is looked up in the same ViewTypeEnum table as type, so an icon resolves
     * only if it uses one of that table's string values.
     */
    val iconViewType: ViewTypeEnum? get() {
        val typeEnumByStringType = ViewTypeEnum.findByStringValue(this.icon)
        return typeEnumByStringType
    }

    val typeViewType: ViewTypeEnum? get() {
        val typeEnumByStringType = ViewTypeEnum.findByStringValue(this.type)
        return typeEnumByStringType
    }
}
