package app.checklist.model

import app.ui.adapters.ValueSource

/**
 * One of the team's views as the filters dialog offers it (a project of the view list): its name
 * and picture, filtering the task list by its id under "views".
 */
class ViewTypeItem(val project: ChecklistItem) : ValueSource<Int> {
    val id: Int get() = project.id
    val name: String get() = project.name.orEmpty()
    val emoji: String get() = project.emoji.orEmpty()
    val iconUrl: String? get() = project.avatar
    val iconName: String get() = project.icon.orEmpty()

    override val type: String get() = "views"
    override val value: Int get() = id

    override fun equals(other: Any?): Boolean = other is ViewTypeItem && other.id == id

    override fun hashCode(): Int = id
}
