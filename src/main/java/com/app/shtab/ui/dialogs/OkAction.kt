/*
 * Implements a callback taking a RecyclerView and a task that does nothing with either.
 */
package com.app.shtab.ui.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.model.status.TaskModel

object OkAction : (RecyclerView, TaskModel) -> Unit {
    override fun invoke(parent: RecyclerView, task: TaskModel) {
        // no-op
    }
}
