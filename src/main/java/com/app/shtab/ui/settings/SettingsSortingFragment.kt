/*
 * Shows a settings page where the user picks one task filter from five selectable rows. Each row
 * is keyed by its TaskFilter in a map. Tapping a row only changes which row is selected, Save
 * writes the chosen filter to the settings view model, and Back throws the choice away. While the
 * view is resumed, the session's filter flow selects the row that matches the filter in effect.
 */
package com.app.shtab.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import com.app.shtab.databinding.SettingsPagerSortingBinding
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.domain.enums.TaskFilter.TASK_EXECUTOR
import com.app.shtab.domain.enums.TaskFilter.TASK_LABEL
import com.app.shtab.domain.enums.TaskFilter.TASK_PRIORITY
import com.app.shtab.domain.enums.TaskFilter.TASK_STAGE
import com.app.shtab.domain.enums.TaskFilter.TASK_STATUS
import com.app.shtab.utils.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.settings.BaseSettingsFragment

class SettingsSortingFragment : BaseSettingsFragment(
    menuItem = SettingsMenuItem.Sorting,
    contentLayout = R.layout.settings_pager_sorting
) {

    val binding by viewBinding(SettingsPagerSortingBinding::bind)

    override fun initContent() {
        binding.headerSettings.tvSettingsTitle.text = getString(R.string.settings_sorting_fragment_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every handler below first clears all rows and then selects one by key, so at most one
        // row is selected at a time.
        val filterListView: Map<TaskFilter, SettingsSelectableItemView> = with(binding) {
            mapOf(
                TASK_STATUS to status,
                TASK_STAGE to stage,
                TASK_PRIORITY to priority,
                TASK_EXECUTOR to executor,
                TASK_LABEL to labels
            )
        }

        // Going back drops an unsaved choice and shows the filter currently in effect
        binding.headerSettings.tvBack.setDebouncedClickListener {
            openMenuInParent()
            // This reads the session's filterFlow, not the settings view model that Save writes
            // to.
            val currentFilter = sessionProvider.value.filterFlow.value
            filterListView.values.forEach { it.isSelected = false }
            filterListView[currentFilter]?.isSelected = true
        }

        binding.headerSettings.tvSave.setDebouncedClickListener {
            // If no row is selected, firstOrNull gives null and Save does nothing, so the page
            // stays open.
            filterListView.filterValues { it.isSelected }.keys.firstOrNull()?.let { selectedFilter ->
                settingsProvider.value.viewModel.filter.value = selectedFilter
                openMenuInParent()
            }
        }

        with(filterListView) {
            forEach { (filter, view) ->
                view.setDebouncedClickListener {
                    with(filterListView) {
                        values.forEach { it.isSelected = false }
                        get(filter)?.isSelected = true
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection restarts on each return to RESUMED, so a choice that was not saved is
                // replaced by the current filter. A filter with no matching row leaves every row
                // unselected.
                sessionProvider.value.filterFlow.collectLatest { filter ->
                    filterListView.values.forEach { it.isSelected = false }
                    filterListView[filter]?.isSelected = true
                }
            }
        }
    }
}
