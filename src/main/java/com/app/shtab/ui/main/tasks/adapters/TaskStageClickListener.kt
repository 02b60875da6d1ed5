/*
 * Handles a tap on a stage row bound as TaskItem. The checkbox flips, the stage joins or leaves
 * the adapter's selected items, and the adapter is notified.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.TaskItem as TaskStageGroup
import app.ui.adapters.TaskStageListAdapter
import utils.singletonList

internal class TaskStageClickListener(
   layout: ConstraintLayout,
   private val holder: TaskStageListAdapter.TaskStageViewHolder,
   private val adapter: TaskStageListAdapter,
   private val stage: TaskStageGroup
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(stage)
         } else {
            adapter.selectedItems.remove(stage)
         }
         // Only the tapped stage, wrapped by singletonList, goes to onCheckedChange. The adapter
         // must read selectedItems itself if it needs the full selection.
         adapter.onCheckedChange(stage.singletonList())
      }
   }
}
