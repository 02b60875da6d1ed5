/*
 * Toggles a priority row's checkbox and its place in the adapter's selected items, then reports
 * the result in one of two ways, chosen by the adapter's selectable type.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.shtab.R
import app.task.priority.TaskPriority
import app.ui.adapters.ResultDeliveryTask
import app.ui.adapters.TaskPriorityListAdapter

internal class TaskPriorityClickListener(
   layout: ConstraintLayout,
   private val holder: TaskPriorityListAdapter.TaskPriorityViewHolder,
   private val adapter: TaskPriorityListAdapter,
   private val priority: TaskPriority
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(priority)
         } else {
            adapter.selectedItems.remove(priority)
         }
         // In single-select mode the icon changes to the checkbox drawable tinted with the
         // priority's color. The result then goes out through a ResultDeliveryTask that is posted
         // on the root layout 100 ms later instead of being delivered at once.
         if (adapter.selectableType == SelectableType.ONE) {
            binding.icon.setImageResource(R.drawable.ic_checkbox)
            binding.icon.imageTintList =
               ColorStateList.valueOf(Color.parseColor(priority.color))
            binding
               .rootLayout
               .postDelayed(ResultDeliveryTask(adapter), 100)
         } else {
            adapter.onSelectionChanged(adapter.selectedItems.toMutableList())
         }
      }
   }
}
