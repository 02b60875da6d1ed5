/*
 * Toggles a stage row's checkbox and the stage's place in the adapter's selected items, then
 * notifies the adapter about the tapped stage.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.TaskItem as TaskStage
import app.ui.adapters.TaskStageListAdapter
import utils.singletonList

internal class TaskStageCheckClickListener(
   layout: ConstraintLayout,
   private val holder: TaskStageListAdapter.TaskStageViewHolder,
   private val adapter: TaskStageListAdapter,
   private val stage: TaskStage
) : (View) -> Unit {
   override fun invoke(view: View) {
      with(holder) {
         binding.checkbox.isChecked = !binding.checkbox.isChecked
         if (binding.checkbox.isChecked) {
            adapter.selectedItems.add(stage)
         } else {
            adapter.selectedItems.remove(stage)
         }
         // onCheckedChange gets a list made from the tapped stage via singletonList, not the
         // selected set. The new checked state is not part of what it is told.
         adapter.onCheckedChange(stage.singletonList())
      }
   }
}
