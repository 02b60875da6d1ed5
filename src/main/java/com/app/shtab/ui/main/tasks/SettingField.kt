package com.app.shtab.ui.main.tasks

/**
 * The subtask settings of a task list (SettingsStore holds one value each), sent as query
 * parameters of the list request; by default subtasks are hidden and their parents' children not
 * included.
 */
enum class SettingField(private val defaultValue: Boolean) {
    dontShowSubtasks(true),
    include_childs(false);

    fun paramName(): String = name

    fun defaultValue(): Boolean = defaultValue

    companion object {
        fun all(): List<SettingField> = entries
    }
}
