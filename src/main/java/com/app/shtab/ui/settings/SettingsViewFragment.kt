/*
 * Card view settings page: it sets its header title and wires both header buttons to return to the
 * parent menu, with no state of its own to load or store.
 */
package com.app.shtab.ui.settings

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.app.shtab.R
import com.app.shtab.databinding.SettingsPagerViewBinding
import com.app.shtab.utils.setDebouncedClickListener

import app.settings.BaseSettingsFragment

class SettingsViewFragment : BaseSettingsFragment(SettingsMenuItem.CardView, R.layout.settings_pager_view) {

    private val binding by viewBinding(SettingsPagerViewBinding::bind)

    override fun initContent() {
        binding.headerSettings.tvSettingsTitle.text = getString(R.string.txt_settings_common_menu_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save has nothing to persist on this page, so it behaves exactly like back.
        binding.headerSettings.tvSave.setDebouncedClickListener {
            openMenuInParent()
        }

        binding.headerSettings.tvBack.setDebouncedClickListener {
            openMenuInParent()
        }
    }

}
