/*
 * Adapts a team's status to BaseStatusModel, using the id as value and view_status_id as code.
 */
package app.model.status

data class TaskStatusModel(
    override val id: Int,
    val title: String?,
    val color: String?,
    val team: Int,
    val order: Int?,
    val view_status_id: Int?
) : BaseStatusModel() {
    /**
     * Returns 0 when view_status_id is null.
     */
    override fun getCode(): Int = view_status_id ?: 0
    val boxedId: Int? get() = id
    override val value: Any? get() = id
}
