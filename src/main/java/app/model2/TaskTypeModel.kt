/*
 * Task type entry that presents itself as a ValueSource: its value is the nullable id and its type
 * tag is always "type".
 */
package app.model2

import app.cardtype.CardTypeDataModel
import app.ui.adapters.ValueSource

data class TaskTypeModel(
    val id: Int?,
    val name: String,
    val icon: String?,
    val data: CardTypeDataModel?,
    val can_delete: Boolean?,
    val rooms: List<Any?>?
) : ValueSource<Any?> {
    override val value: Any?
        get() {
            return id
        }
    override val type: String
        get() {
            return "type"
        }
}
