/*
 * Flips a label row's checkbox on tap and adds the label to, or removes it from, the adapter's
 * selected items to match the new checked state.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.label.LabelModel as TaskLabel
import app.ui.adapters.TaskLabelListAdapter

internal class TaskLabelClickListener(
   layout: ConstraintLayout,
   private val holder: TaskLabelListAdapter.TaskLabelViewHolder,
   private val adapter: TaskLabelListAdapter,
   private val label: TaskLabel
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(label)
         } else {
            adapter.selectedItems.remove(label)
         }
         // The whole current selection, copied into a list, is reported after each toggle, not
         // just the label that changed.
         adapter.onSelectionChanged(adapter.selectedItems.toList())
      }
   }
}
