package com.app.shtab.ui.dialogs.filter

import android.view.View
import app.filter.items.DatePickerAdapterItem
import com.google.android.material.chip.Chip

/**
 * Passes the chosen date picker item, or the fallback one, to the adapter's click callback.
 */
private class DeadlinePickerClickListener(
    chip: Chip,
    private val adapter: DeadlineAdapter,
    private val item: DatePickerAdapterItem?,
    private val fallback: DatePickerAdapterItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null item is replaced by fallback, so onItemClicked always gets a non-null item.
        adapter.onItemClicked(item ?: fallback)
    }
}
