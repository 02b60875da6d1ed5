/*
 * Turns the subtask radio choice into a new SettingsStore and publishes it as the view model's
 * sort value, replacing the previous sort.
 */
package app.settings

import android.widget.RadioGroup
import app.tasks.model.SettingsStore
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.SettingField
import com.app.shtab.ui.settings.SettingsSubtaskFragment

class SubtaskRadioListener(
    private val fragment: SettingsSubtaskFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val fragment = fragment
        val sort = SettingsStore()
            .apply {
                // Collapse all and reveal all both set dontShowSubtasks and differ only in
                // include_childs. Show independently drops dontShowSubtasks and excludes children.
                // An unmatched id, such as -1 when the group is cleared, still publishes an empty
                // store.
                when (checkedId) {
                    R.id.subtask_collapse_all -> {
                        put(SettingField.dontShowSubtasks, true)
                        put(SettingField.include_childs, false)

                    }
                    R.id.subtask_reveal_all -> {
                        put(SettingField.dontShowSubtasks, true)
                        put(SettingField.include_childs, true)
                    }
                    R.id.subtask_show_independently -> {
                        entries.remove(SettingField.dontShowSubtasks)
                        put(SettingField.include_childs, false)
                    }
                }
            }
        fragment.settingsProvider.value.viewModel.sort.value = sort
    }
}
