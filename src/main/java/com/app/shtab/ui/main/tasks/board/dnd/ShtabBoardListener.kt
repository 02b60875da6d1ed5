/*
 * Handles the end of a drag on the task board by working out the task's new order and sending it
 * to the view model. For both same-column and cross-column moves, it reads the dropped item at its
 * new position, computes an order value with OrderCalculator and sends a ChangePositionBuilder
 * through changeTaskPosition. A cross-column move also adds fields taken from the target column's
 * source, and for some filters the source column's too. Which fields are added depends on the
 * session's current TaskFilter. Afterwards, the dropped item's local order is set to the value
 * that was sent, and for cross-column moves both column headers are updated with their new item
 * counts.
 */
package com.app.shtab.ui.main.tasks.board.dnd

import com.app.shtab.di.ChangePositionBuilder
import com.app.shtab.di.ChangePositionBuilder.Column
import com.app.shtab.di.ChangePositionBuilder.FieldFrom
import com.app.shtab.di.ChangePositionBuilder.FieldTo
import com.app.shtab.di.ChangePositionBuilder.Order
import com.app.shtab.di.ChangePositionBuilder.Priority
import com.app.shtab.di.ChangePositionBuilder.Stage
import com.app.shtab.di.ChangePositionBuilder.Status
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.domain.models.users.profile.UserModel
import com.app.shtab.ui.custom.ColumnHeaderView
import com.app.shtab.ui.custom.boardview.ShtabBoardView
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.woxthebox.draglistview.BoardView
import app.tasklabel.TaskLabelModel as TaskLabel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import s.OrderCalculator

class ShtabBoardListener(
    private val boardView: ShtabBoardView
) : BoardView.BoardListenerAdapter(), KoinComponent {
    private val session by injectSession()
    private val taskViewModel by inject<TaskViewModel>()
    /**
     * The calculator is bound to this board and uses a step of 1000, and it is called as
     * orderCalculator(column, position).
     */
    private val orderCalculator = OrderCalculator(0).apply {
        this.boardView = this@ShtabBoardListener.boardView
        step = 1000
    }

    override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, position: Int) {
        // Column backgrounds are reset at the start of every drag end, whichever branch follows.
        boardView.resetColumnBackgrounds()
        // The item is read at position in the target column, so the adapter must already hold it
        // there when onItemDragEnded runs.
        if (fromColumn == toColumn) {
            // Moved within the same column
            val taskId = boardView.getColumnAdapter(fromColumn).getItemAt(position)?.taskId ?: 0
            val builder = ChangePositionBuilder()
            val orderValue = orderCalculator(fromColumn, position)
            builder.addField(Order(orderValue))
            taskViewModel.changeTaskPosition(taskId, builder)
            // The adapter item gets the same order value that was sent, so a later calculation
            // sees it without reloading.
            boardView.getColumnAdapter(fromColumn).getItemAt(position)?.order = orderValue
            boardView.performHapticFeedbackCompat()
        } else {
            val builder = ChangePositionBuilder()
            val fromItem = boardView.getColumnAdapter(toColumn).getItemAt(position)
            val fromId = fromItem?.taskId ?: 0
            val orderValue = orderCalculator(toColumn, position)
            builder.addField(Order(orderValue))
            // For filters not listed here, only the Order field is sent.
            when (session.filterFlow.value) {
                TaskFilter.TASK_STAGE -> {
                    val adapter = boardView.getColumnAdapter(toColumn)
                    builder.addField(
                        Stage(
                            (adapter.state.source.value as Int?).takeIf {
                                it != 0
                            }
                        )
                    )
                }
                TaskFilter.TASK_PRIORITY -> {
                    val adapter = boardView.getColumnAdapter(toColumn)
                    // The priority column's String source value is sent as is, null included.
                    builder.addField(Priority((adapter.state.source.value as String?)))
                }
                TaskFilter.TASK_STATUS ->
                    boardView.getColumnAdapter(toColumn).let {
                        builder.addField(
                            Status(
                                (it.state.source.value as Int?).takeIf { it != 0 }
                            )
                        )
                    }
                TaskFilter.TASK_EXECUTOR -> {
                    // This branch requires both columns' sources to be UserModel with Int values,
                    // otherwise the casts throw. Executor IDs of 0 become null in FieldFrom and
                    // FieldTo.
                    val fromE = (boardView.getColumnAdapter(fromColumn).state.source as UserModel)
                    val toE = boardView.getColumnAdapter(toColumn).state.source as UserModel

                    builder.addField(
                        FieldFrom(
                            (fromE.value as Int).takeIf { it != 0 }
                        )
                    )
                    builder.addField(
                        FieldTo((toE.value as Int).takeIf { it != 0 })
                    )
                    // Column carries the current filter's columnFilter, so the receiver knows that
                    // FieldFrom and FieldTo refer to executors.
                    builder.addField(Column(session.filterFlow.value.columnFilter))
                }
                TaskFilter.TASK_LABEL -> {
                    // This branch mirrors the executor branch with TaskLabel sources. Here Column
                    // carries the label filter's columnFilter.
                    val fromE = (boardView.getColumnAdapter(fromColumn).state.source as TaskLabel)
                    val toE = boardView.getColumnAdapter(toColumn).state.source as TaskLabel

                    builder.addField(
                        FieldFrom(
                            (fromE.value as Int).takeIf { it != 0 }
                        )
                    )
                    builder.addField(
                        FieldTo((toE.value as Int).takeIf { it != 0 })
                    )
                    builder.addField(Column(session.filterFlow.value.columnFilter))
                }
                else -> {}
            }
            taskViewModel.changeTaskPosition(fromId, builder)
            boardView.getColumnAdapter(toColumn).getItemAt(position)?.order = orderValue
            // Both columns changed size, so both headers are refreshed from their adapters' item
            // counts. The header views must be ColumnHeaderView.
            val sizeFrom = boardView.getColumnAdapter(fromColumn).itemCount
            val sizeTo = boardView.getColumnAdapter(toColumn).itemCount
            (boardView.columnHeaders[fromColumn] as ColumnHeaderView).setItemCount(sizeFrom)
            (boardView.columnHeaders[toColumn] as ColumnHeaderView).setItemCount(sizeTo)
            boardView.performHapticFeedbackCompat()
        }
    }
}
