package com.app.shtab.ui.main.tasks

/**
 * The subtask settings of the task screens (board/list settings, subtasks tab). SettingsStore holds
 * one value per field and sends it with every task list request under paramName.
 */
enum class SettingField(private val param: String, private val default: Boolean) {
    /** Only top-level tasks are listed; subtasks show inside their parent's card. */
    dontShowSubtasks("dontShowSubtasks", true),

    /** Subtasks come along with their parents. */
    include_childs("include_childs", false);

    fun paramName(): String = param

    fun defaultValue(): Boolean = default

    companion object {
        fun all(): List<SettingField> = entries
    }
}
