/*
 * Routes a tap on an executor row to the executor list adapter's click handler, passing the
 * executor this listener was built with, whichever view fired the event.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tasks.TaskExecutor
import app.ui.adapters.TaskExecutorListAdapter

internal class TaskExecutorClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskExecutorListAdapter,
   private val executor: TaskExecutor
) : (View) -> Unit {
   override fun invoke(view: View) {
      adapter.onItemClick(executor)
   }
}
