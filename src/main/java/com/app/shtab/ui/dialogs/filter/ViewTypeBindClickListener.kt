/*
 * Click handler for one ViewTypeAdapter row: it flips the row's checkbox, makes the adapter's
 * selection match the new state, and reports a copy of the selection.
 */
package com.app.shtab.ui.dialogs.filter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.filter.ViewTypeAdapter
import app.checklist.model.ViewTypeItem

class ViewTypeBindClickListener(
    layout: ConstraintLayout,
    private val viewHolder: ViewTypeAdapter.ViewHolder,
    private val adapter: ViewTypeAdapter,
    private val item: ViewTypeItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        (viewHolder.binding.checkBox as MaterialCheckBox).run {
            isChecked = !isChecked
        }
        // The state is read after the flip, so a row that was unchecked is added and a row that
        // was checked is removed.
        val itemIsChecked =
            (viewHolder.binding.checkBox as MaterialCheckBox).isChecked
        if (itemIsChecked) {
            adapter.selectedItems.add(item)
        } else {
            adapter.selectedItems.remove(item)
        }
        adapter.onSelectionChanged(adapter.selectedItems.toList())
    }
}
