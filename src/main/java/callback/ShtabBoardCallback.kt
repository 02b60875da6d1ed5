package callback

import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.ui.custom.boardview.ShtabBoardView
import com.woxthebox.draglistview.BoardView
import app.model.status.BaseStatusModel

/**
 * What may be dragged on the board: any card, but on a board grouped by status only into the
 * status columns the task may change to (the others are marked while it is dragged); columns stay
 * where they are.
 */
class ShtabBoardCallback(private val boardView: ShtabBoardView) : BoardView.BoardCallback {

    private fun allowedStatuses(column: Int, row: Int): List<Int>? =
        if (boardView.taskViewModel.session.filterFlow.value != TaskFilter.TASK_STATUS) null
        else boardView.getColumnAdapter(column).getItemAt(row)?.canChangeStatusTo

    override fun canDragItemAtPosition(column: Int, row: Int): Boolean {
        allowedStatuses(column, row)?.let { boardView.markUndraggableColumns(it) }
        return true
    }

    override fun canDropItemAtPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int): Boolean {
        if (oldColumn == newColumn) return true
        val allowed = allowedStatuses(oldColumn, oldRow) ?: return true
        val target = boardView.getColumnAdapter(newColumn).columnData.item as? BaseStatusModel ?: return true
        return target.id != 0 && target.id in allowed
    }

    override fun canDragColumnAtPosition(index: Int): Boolean = false

    override fun canDropColumnAtPosition(oldIndex: Int, newIndex: Int): Boolean = false
}
