/*
 * A click handler that ignores the clicked view and passes its stored item, together with the menu
 * view from the item view's binding, to onItemLongClick.
 */
package com.app.shtab.ui.main.tasks.details.checklist

import android.view.View
import checklist.ChecklistItem
import app.checklist.ui.ChecklistItemView

class ChecklistViewUpdateClickListener(
    private val onItemLongClick: (ChecklistItem, view: View) -> Unit,
    private val item: ChecklistItem,
    private val itemView: ChecklistItemView,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        onItemLongClick(
            item,
            itemView.binding.menu
        )
    }
}
