/*
 * Works as a click function: each click looks up the holder's current row item in the adapter and
 * passes it to the adapter's clickListener through onCompleteTaskLick.
 */
package com.app.shtab.ui.main.tasks.details

import android.view.View
import taskdetails.SubtaskAdapter

class BindDebouncedClickListener1(
    view: View,
    private val adapter: SubtaskAdapter,
    private val holder: SubtaskAdapter.SubtaskViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The position is read at click time, and !! throws if no item comes back.
        val element = adapter.getItem(holder.bindingAdapterPosition)!!
        holder.bindingAdapterPosition
        adapter.clickListener.onCompleteTaskLick(element)
    }
}
