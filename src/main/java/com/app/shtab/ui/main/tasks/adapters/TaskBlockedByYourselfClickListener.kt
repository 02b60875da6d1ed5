package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import app.task.model.TaskBlockedModel
import app.ui.adapters.TaskBlockedByYourselfListAdapter

/**
 * The remove button of a connection row: hands the adapter's task and the row's lock to the
 * adapter's listener, which deletes the lock.
 */
class TaskBlockedByYourselfClickListener(
   view: View,
   private val adapter: TaskBlockedByYourselfListAdapter,
   private val item: TaskBlockedModel
) : (View) -> Unit {
   override fun invoke(v: View) {
      adapter.onItemClick(adapter.clickListener!!.id, item)
   }
}
