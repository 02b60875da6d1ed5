package actions

import app.swipe.ItemViewHolder

/** The buttons under a swiped task row: done (the checkbox), archive and more. */
interface SwipeActionListener {
    fun onCheckboxClick(item: ItemViewHolder)
    fun onArchiveClick(item: ItemViewHolder)
    fun onMoreClick(item: ItemViewHolder)
}
