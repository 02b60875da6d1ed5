/*
 * Handles clicks on a deadline date chip the same way as the calendar chip: it toggles the chip,
 * syncs selectedItems, lets the close icon follow the selection, then reports.
 */
package com.app.shtab.ui.dialogs.filter

import android.view.View
import app.filter.items.DateAdapterItem
import com.google.android.material.chip.Chip

/**
 * Toggles the date chip and reports the selected items.
 */
private class DeadlineDateClickListener(
    chip: Chip,
    private val holder: DeadlineAdapter.DeadLineViewHolder,
    private val adapter: DeadlineAdapter,
    private val item: DateAdapterItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The new state drives the branch, so a selected chip becomes unselected, its item is
        // removed and the close icon hides.
        holder.binding.secondChip.isSelected = !holder.binding.secondChip.isSelected
        if (holder.binding.secondChip.isSelected) {
            adapter.selectedItems.add(item)
        } else {
            adapter.selectedItems.remove(item)
        }
        holder.binding.secondChip.isCloseIconVisible = holder.binding.secondChip.isSelected
        adapter.onSelectionChanged(adapter.selectedItems.toList())
    }
}
