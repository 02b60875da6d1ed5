/*
 * Handles clicks on a deadline calendar chip: it toggles the chip's selection, shows the close
 * icon only while selected, and syncs the item into the adapter's selectedItems before reporting
 * them.
 */
package com.app.shtab.ui.dialogs.filter

import android.view.View
import app.filter.items.CalendarAdapterItem
import com.google.android.material.chip.Chip

/**
 * Toggles the calendar chip and reports the selected items.
 */
private class DeadlineCalendarClickListener(
    chip: Chip,
    private val holder: DeadlineAdapter.DeadLineViewHolder,
    private val adapter: DeadlineAdapter,
    private val item: CalendarAdapterItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.binding.secondChip.isSelected = !holder.binding.secondChip.isSelected
        if (holder.binding.secondChip.isSelected) {
            adapter.selectedItems.add(item)
        } else {
            adapter.selectedItems.remove(item)
        }
        holder.binding.secondChip.isCloseIconVisible = holder.binding.secondChip.isSelected
        // selectedItems is shared with DeadlineDateClickListener, so the reported copy can mix
        // calendar and date items.
        adapter.onSelectionChanged(adapter.selectedItems.toList())
    }
}
