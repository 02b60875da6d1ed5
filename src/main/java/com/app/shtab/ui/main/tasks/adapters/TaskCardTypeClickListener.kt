/*
 * Toggles a card type row's checkbox on each tap, keeps the adapter's selected set in step with
 * the new state, and reports the selection to the adapter.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model2.TaskTypeModel
import app.ui.adapters.TaskCardTypeListAdapter

internal class TaskCardTypeClickListener(
   layout: View,
   private val holder: TaskCardTypeListAdapter.CardTypeViewHolder,
   private val adapter: TaskCardTypeListAdapter,
   private val item: TaskTypeModel
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(item)
         } else {
            adapter.selectedItems.remove(item)
         }
         // toList hands over a copy, so the receiver does not hold the adapter's live selection
         // set.
         adapter.onSelectionChanged(adapter.selectedItems.toList())
      }
   }
}
