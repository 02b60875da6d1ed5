/*
 * Shows the subtask display choice as a radio group that mirrors the session's sort state. Each
 * emitted state maps two entries to one radio button, which is checked with the listener detached,
 * so only user taps reach SubtaskRadioListener.
 */
package com.app.shtab.ui.settings

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.app.shtab.R
import com.app.shtab.databinding.SettingsPagerSubtaskBinding
import com.app.shtab.ui.main.tasks.SettingField
import com.app.shtab.utils.setDebouncedClickListener

import kotlinx.coroutines.flow.collect

import kotlinx.coroutines.launch

import app.settings.BaseSettingsFragment
import app.settings.SubtaskRadioListener

class SettingsSubtaskFragment : BaseSettingsFragment(SettingsMenuItem.Subtask, R.layout.settings_pager_subtask) {

    private val binding by viewBinding(SettingsPagerSubtaskBinding::bind)

    /**
     * Created once per fragment and reattached after every programmatic check, so the same
     * instance handles all user selections.
     */
    private val checkedChangeListener = SubtaskRadioListener(this)

    override fun initContent() {
        binding.headerSettings.tvSettingsTitle.text = getString(R.string.txt_settings_common_menu_subtasks)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerSettings.tvBack.setDebouncedClickListener {
            openMenuInParent()
        }

        // Save writes nothing itself; like back, it only returns to the parent menu.
        binding.headerSettings.tvSave.setDebouncedClickListener {
            openMenuInParent()
        }

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            sessionProvider.value.sortState.collect { settings ->
                val dontShowSubtasks = settings.entries[SettingField.dontShowSubtasks] as Boolean?
                val includeChilds = settings.entries[SettingField.include_childs] as Boolean

                // For example, true and true selects reveal-all, null and false selects
                // show-independently, and any other pair, such as false and true, falls back to
                // collapse-all.
                val resId = when {
                    dontShowSubtasks == true && includeChilds -> R.id.subtask_reveal_all
                    dontShowSubtasks == null && includeChilds.not() -> R.id.subtask_show_independently
                    else -> R.id.subtask_collapse_all
                }

                // Detach the listener so the programmatic check does not report a user change
                binding.subtaskRadioGroup.apply {
                    setOnCheckedChangeListener(null)
                    check(resId)
                    setOnCheckedChangeListener(checkedChangeListener)
                }
            }
        }
    }

}
