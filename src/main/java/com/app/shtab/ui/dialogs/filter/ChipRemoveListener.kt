/*
 * Clears a date-picker chip's chosen range when its close icon is tapped. It drops every
 * DatePickerAdapterItem from the adapter's shared selection, resets the chip to the item's title,
 * unselected and without a close icon, and then reports what remains.
 */
package com.app.shtab.ui.dialogs.filter

import android.view.View
import app.filter.items.DatePickerAdapterItem

class ChipRemoveListener(
    private val previousItem: DatePickerAdapterItem?,
    private val item: DatePickerAdapterItem,
    private val holder: DeadlineAdapter.DeadLineViewHolder,
    private val adapter: DeadlineAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        previousItem?.dateRange = null
        item.dateRange = null

        val selectedItems = adapter.selectedItems

        selectedItems.removeAll {
            it is DatePickerAdapterItem
        }

        holder.binding.secondChip.apply {
            setText(item.titleResId)
            isSelected = false
            isCloseIconVisible = false
        }

        adapter.onSelectionChanged(selectedItems.toList())
    }
}
