/*
 * Flips a data source row's check box, keeps the adapter's selectedItems in step and reports the
 * selection.
 */
package com.app.shtab.ui.dialogs.filter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.datasource.DataSourceModel
import app.ui.filter.DataSourceAdapter as DataSourceFilterAdapter
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Toggles the check box of the item and reports the selected data sources.
 */
private class DataSourceItemClickListener(
    layout: ConstraintLayout,
    private val holder: DataSourceFilterAdapter.ViewHolder,
    private val adapter: DataSourceFilterAdapter,
    private val item: DataSourceModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        val checkBox = holder.binding.checkBox as MaterialCheckBox
        // The box is toggled before the check below, so an unchecked row becomes checked and its
        // item is added.
        checkBox.isChecked = !checkBox.isChecked
        if ((holder.binding.checkBox as MaterialCheckBox).isChecked) {
            adapter.selectedItems.add(item)
        } else {
            adapter.selectedItems.remove(item)
        }
        // toList passes a copy, so later clicks don't change a list already handed to the
        // callback.
        adapter.onSelectionChanged(adapter.selectedItems.toList())
    }
}
