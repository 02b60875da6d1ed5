package listener

import android.view.View
import app.ui.adapters.ColumnData
import header.HeaderClickListener

/**
 * The board's side of the column headers' taps: the header reports them as a HeaderClickListener,
 * the board posts them as events (a column's "add task", a column's menu).
 */
interface ColumnViewEvent : HeaderClickListener {
    fun postColumnUpdate(columnData: ColumnData)
    fun postColumnViewEvent(view: View?, columnData: ColumnData)

    override fun onAddTaskClick(columnData: ColumnData) = postColumnUpdate(columnData)

    override fun onHeaderMenuClick(view: View?, columnData: ColumnData) = postColumnViewEvent(view, columnData)
}
