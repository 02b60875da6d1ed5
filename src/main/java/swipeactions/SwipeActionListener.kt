package swipeactions

import app.swipe.ItemViewHolder

/** What the task list does for a swiped row's buttons, as the swipe callback reports them. */
interface SwipeActionListener : actions.SwipeActionListener {
    fun onMoreClicked(viewHolder: ItemViewHolder)
    fun onArchiveClicked(viewHolder: ItemViewHolder)
    fun onDoneClicked(viewHolder: ItemViewHolder)

    override fun onCheckboxClick(item: ItemViewHolder) = onDoneClicked(item)

    override fun onArchiveClick(item: ItemViewHolder) = onArchiveClicked(item)

    override fun onMoreClick(item: ItemViewHolder) = onMoreClicked(item)
}
