/*
 * Toggles a status row's checkbox, mirrors the change in the adapter's selected statuses, and
 * hands the resulting selection to the adapter through its status click callback.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.adapters.TaskStatusListAdapter
import app.model.status.TaskStatusModel

internal class TaskStatusClickListener(
   layout: ConstraintLayout,
   private val holder: TaskStatusListAdapter.TaskStatusViewHolder,
   private val adapter: TaskStatusListAdapter,
   private val status: TaskStatusModel
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(status)
         } else {
            adapter.selectedItems.remove(status)
         }
         // Each tap reports the full remaining selection, so unchecking the last status sends an
         // empty list.
         adapter.onStatusClick(adapter.selectedItems.toList())
      }
   }
}
