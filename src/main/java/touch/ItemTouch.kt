package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows can be dragged into another order: each step of a drag moves one row; when
 * the drag ends the list reports the new place (under one of two names, as its callers call it).
 */
interface ItemTouchAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    }

    fun onDragEnd(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = clearView(recyclerView, viewHolder)
}

/**
 * A row that shows when it is being dragged.
 */
interface ItemTouchViewHolder {
    fun onItemSelected()

    fun onItemClear()
}

/**
 * Drags the rows of [adapter] up and down (no swiping).
 */
class ItemTouchCallback(private val adapter: ItemTouchAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) (viewHolder as? ItemTouchViewHolder)?.onItemSelected()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchViewHolder)?.onItemClear()
        adapter.onDragEnd(recyclerView, viewHolder)
    }
}
