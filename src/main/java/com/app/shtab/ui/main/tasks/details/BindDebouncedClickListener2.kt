/*
 * Works as a click function: each click looks up the holder's current row item and passes it to
 * the adapter's clickListener through onItemClick.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import taskdetails.SubtaskAdapter
import app.subtask2.SubtaskView

class BindDebouncedClickListener2(
    view: SubtaskView,
    private val adapter: SubtaskAdapter,
    private val holder: SubtaskAdapter.SubtaskViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The position is read per click, and !! throws if no item comes back.
        val element = adapter.getItem(holder.bindingAdapterPosition)!!
        adapter.clickListener.onItemClick(element)
    }
}
