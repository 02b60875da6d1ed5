/*
 * Routes a tap on a responsible-person row to the adapter's click handler with the TaskResponsible
 * this listener holds. It changes no row state here.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.task.responsible.TaskResponsible
import app.ui.adapters.TaskResponsibleListAdapter

internal class TaskResponsibleClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskResponsibleListAdapter,
   private val responsible: TaskResponsible
) : (View) -> Unit {
   override fun invoke(view: View) {
      adapter.onItemClick(responsible)
   }
}
