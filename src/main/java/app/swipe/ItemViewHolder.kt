package app.swipe

import com.app.shtab.ui.main.tasks.list.ListItem

/** A task list row that knows the item it shows; only such rows swipe. */
interface ItemViewHolder {
    val item: ListItem?
}
