/*
 * Follows the same toggle-and-report flow for a TaskLabelModel bound to a TaskLabelListAdapter
 * row. The checkbox flips, the adapter's selected items follow it, and the selection is reported.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tasklabel.TaskLabelModel
import app.ui.adapters.TaskLabelListAdapter

internal class TaskLabelItemClickListener(
   layout: ConstraintLayout,
   private val holder: TaskLabelListAdapter.TaskLabelViewHolder,
   private val adapter: TaskLabelListAdapter,
   private val label: TaskLabelModel
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(label)
         } else {
            adapter.selectedItems.remove(label)
         }
         // Unchecking removes the label only if the selected collection holds an equal element,
         // and the report then lists whatever remains.
         adapter.onSelectionChanged(adapter.selectedItems.toList())
      }
   }
}
