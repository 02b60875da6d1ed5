/*
 * Reports a tap on a stage row to the adapter's checked-change callback with the bound stage
 * wrapped by singletonList. It leaves the row's checkbox and the adapter's selected items
 * untouched.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.TaskItem as TaskStage
import app.ui.adapters.TaskStageListAdapter
import utils.singletonList

internal class TaskStageItemClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskStageListAdapter,
   private val stage: TaskStage
) : (View) -> Unit {
   override fun invoke(view: View) {
      adapter.onCheckedChange(stage.singletonList())
   }
}
