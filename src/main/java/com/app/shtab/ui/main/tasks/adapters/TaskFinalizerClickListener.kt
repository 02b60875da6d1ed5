/*
 * Handles a tap on a finalizer row by reporting the item to the adapter and then scheduling a
 * follow-up update task built from the adapter and holder.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.filter.items.FinalizingAdapterItem
import app.ui.adapters.TaskFinalizerListAdapter
import app.ui.adapters.TeamUpdateTask

internal class TaskFinalizerClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskFinalizerListAdapter,
   private val finalizer: FinalizingAdapterItem,
   private val holder: TaskFinalizerListAdapter.TaskFinalizingViewHolder
) : (View) -> Unit {
   override fun invoke(view: View) {
      adapter.onItemClick(finalizer)
      // The update task is posted on the row's root view with a 100 ms delay, so it runs on the UI
      // thread after this click handler has returned, not inside it.
      with(holder.binding) {
         TeamUpdateTask(adapter, holder)
            .also {
               root.postDelayed(it, 100)
            }
      }
   }
}
