/*
 * Label model that exposes id as both value and labelId and exposes name as its title.
 */
package app.tasklabel

import app.model.label.LabelModel

data class TaskLabelModel(
    override val id: Int,
    val name: String? = null,
    val color: String? = null,
    private val team: Int? = null,
    private val view: String? = null,
): LabelModel() {
    override val title: String?
        get() = name
    override val value: Any
        get() = id
    val labelId: Int?
        get() = id
}
