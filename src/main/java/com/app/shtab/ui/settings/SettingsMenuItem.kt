/*
 * Pages of the settings dialog, each paired with a fixed numeric id.
 */
package com.app.shtab.ui.settings

enum class SettingsMenuItem(val id: Int) {
    Menu(0),
    Subtask(1),
    Sorting(2),
    CardView(3),
}
