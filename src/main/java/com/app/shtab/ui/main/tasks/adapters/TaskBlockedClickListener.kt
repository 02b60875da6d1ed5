package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.model.TaskConnectionModel
import app.ui.adapters.TaskBlockedListAdapter as TaskUnBlockedListAdapter
import app.model.status.Task2 as LinkedTask
import kotlin.Pair as b_2

class TaskBlockedClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskUnBlockedListAdapter,
   private val item: LinkedTask
) : (View) -> Unit {
   override fun invoke(v: View) {
      // Clicks are reported only for blockType "byAnother" or "byYourself"; any other value leaves
      // the click unhandled.
      if (adapter.blockType == "byAnother") {
         // The connection runs from adapter.source to the clicked item.
         adapter.onItemClick(
            adapter.source.id,
            b_2(TaskConnectionModel(adapter.source.id, item.id), item)
         )
      } else if (adapter.blockType == "byYourself") {
         adapter.onItemClick(
            adapter.source.id,
            b_2(TaskConnectionModel(item.id, adapter.source.id), item)
         )
      }
   }
}
