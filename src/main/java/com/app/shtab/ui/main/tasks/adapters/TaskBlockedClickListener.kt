/*
 * Turns a tap on a linked task row into an adapter item click that carries the source task id and
 * a connection model paired with the tapped task.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.model.TaskConnectionModel
import app.ui.adapters.TaskBlockedListAdapter
import app.model.status.Task2 as LinkedTask

class TaskBlockedClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskBlockedListAdapter,
   private val item: LinkedTask
) : (View) -> Unit {
   override fun invoke(v: View) {
      // The block type sets the connection's direction: for byAnother the source id comes first
      // and the item id second, and for byYourself the order flips. Any other value sends nothing.
      if (adapter.blockType == "byAnother") {
         adapter.onItemClick(
            adapter.source.id,
            Pair(TaskConnectionModel(adapter.source.id, item.id), item)
         )
      } else if (adapter.blockType == "byYourself") {
         adapter.onItemClick(
            adapter.source.id,
            Pair(TaskConnectionModel(item.id, adapter.source.id), item)
         )
      }
   }
}
