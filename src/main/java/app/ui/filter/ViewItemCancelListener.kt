/*
 * When the date picker dialog is cancelled, resets the filter item by passing it a new default
 * DatePickerAdapterItem, as CalendarClickListener does for kind 0.
 */
package app.ui.filter

import android.content.DialogInterface
import app.filter.items.DatePickerAdapterItem
import filterdialog.DatePickerFilterItem as FilterViewItem

class ViewItemCancelListener(
    private val viewItem: FilterViewItem
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        val adapterItem = DatePickerAdapterItem()
        viewItem.updateDatePicker(adapterItem)
    }
}
