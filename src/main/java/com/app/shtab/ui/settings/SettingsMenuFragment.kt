/*
 * Settings menu page that sends taps on its filter, subtask and card-view rows to the enclosing
 * settings dialog. It also keeps the filter row's title in step with the session's current filter.
 * onViewCreated casts the parent fragment to SettingsViewDialogFragment, so the page must be
 * hosted there. Clicks go through debounce wrappers, and the filter title is collected in the view
 * lifecycle scope.
 */
package com.app.shtab.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import app.binding.SettingsPagerMenuBinding
import com.app.shtab.ui.dialogs.SettingsViewDialogFragment
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.settings.BaseSettingsFragment

class SettingsMenuFragment :
    BaseSettingsFragment(SettingsMenuItem.Menu, R.layout.settings_pager_menu) {

    private val binding by viewBinding(SettingsPagerMenuBinding::bind)

    /**
     * Everything is set up in onViewCreated, so this override stays empty.
     */
    override fun initContent() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails at runtime when there is no parent fragment or the parent is of another
        // type.
        val dialog = parentFragment as SettingsViewDialogFragment

        // Each click listener is debounced in the scope of the view's lifecycle owner,
        // or in a main scope when the view has none.
        val llFilter = binding.llFilter
        // MainScope is not tied to any lifecycle, so debounced work launched in it is not
        // cancelled along with the view.
        val llFilterScope = llFilter.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Tapping the filter row opens the Sorting page, not a page named after the filter.
        val onFilterClick = debounce(llFilterScope) {
            dialog.selectMenuItem(SettingsMenuItem.Sorting)
        }
        llFilter.setOnClickListener { onFilterClick(it) }

        val subtask = binding.subtask
        val subtaskScope = subtask.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onSubtaskClick = debounce(subtaskScope) {
            dialog.selectMenuItem(SettingsMenuItem.Subtask)
        }
        subtask.setOnClickListener { onSubtaskClick(it) }

        val cardView = binding.view
        val cardViewScope = cardView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val onCardViewClick = debounce(cardViewScope) {
            dialog.selectMenuItem(SettingsMenuItem.CardView)
        }
        cardView.setOnClickListener { onCardViewClick(it) }

        // Collection stops when the view is destroyed. collectLatest cancels an unfinished title
        // update as soon as a newer filter value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            sessionProvider.value.filterFlow.collectLatest {
                binding.tvFilterTitle.text = getString(it.titleRes)
            }
        }
    }
}
