package header

import android.view.View
import app.ui.adapters.ColumnData

/** Taps on a board column's header: its menu (anchored to view) and its "add task" button. */
interface HeaderClickListener {
    fun onHeaderMenuClick(view: View?, columnData: ColumnData)
    fun onAddTaskClick(columnData: ColumnData)
}
