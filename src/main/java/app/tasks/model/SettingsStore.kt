/*
 * Keeps a mutable map from each field returned by SettingField.all() to its default value; put
 * overrides one entry, and toStringMap renders the map with parameter names as keys.
 */
package app.tasks.model

import com.app.shtab.ui.main.tasks.SettingField

class SettingsStore {
    val entries = SettingField.all().associateWith { it.defaultValue() }.toMutableMap()
    fun toStringMap(): Map<String, String> = entries.mapKeys { it.key.paramName() }
        .mapValues { it.value.toString() }
    fun put(field: SettingField, value: Boolean) {
        entries[field] = value
    }
}
