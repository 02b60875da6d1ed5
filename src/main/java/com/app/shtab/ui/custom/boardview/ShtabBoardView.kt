/*
 * Shows a horizontally scrolling board of task columns, built on the draglistview BoardView and
 * rebuilt from the TaskViewModel's uiState. Each TaskLoadUseCase becomes one column with a
 * ColumnHeaderView, a BoardItemAdapter and a matching aggregation footer. Adapter callbacks and
 * header events become BoardViewState values in one MutableStateFlow, which observers read through
 * boardActionFlow. Removing a non-local column also writes an ItemRemoved state with the remaining
 * loaders into the view model's taskLockState. taskViewModel must be assigned before the view is
 * attached. Helpers for haptics and column backgrounds serve the drag code.
 */
package com.app.shtab.ui.custom.boardview

import app.filter.AggregationInfoFinder
import app.filter.AggregationInfoResponse
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ShtabBoardCallback
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.custom.ColumnHeaderView
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.TasksState
import com.app.shtab.ui.main.tasks.adapters.BoardItemAdapter
import app.ui.adapters.ColumnData
import com.app.shtab.ui.main.tasks.board.dnd.ShtabBoardListener
import com.app.shtab.usecase.TaskLoadUseCase
import com.app.shtab.utils.attachedScope
import com.app.shtab.utils.dpToPx
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.ColumnProperties
import app.binding.BoardColumnModel
import app.ui.HalfSpacingDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listener.ColumnViewEvent
import app.model.status.BaseStatusModel
import model.LocalColumnModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class ShtabBoardView(context: Context, attrs: AttributeSet?) : BoardView(context, attrs), ColumnViewEvent, KoinComponent {
    companion object {
        /**
         * Clears the board and adds one column per loader in list order, so column index i always
         * holds tempItems[i].
         */
        private fun rebuildColumns(view: ShtabBoardView, tempItems: List<TaskLoadUseCase>, aggregatesInfo: List<AggregationInfoResponse>?) {
            view.apply {
                scrollToColumn(0, false)
                clearBoard()
                tempItems.forEachIndexed { _, item: TaskLoadUseCase ->
                    val aggregateFooterInfo = AggregationInfoFinder.findMatch(aggregatesInfo, item.filterAdapterItem)
                    val columnData = ColumnData(
                        item = item.filterAdapterItem,
                        loader = item,
                        aggregationInfo = aggregateFooterInfo
                    )
                    // Each column gets its own LayoutManager because a RecyclerView LayoutManager
                    // cannot be shared between RecyclerViews.
                    val layoutManager = LinearLayoutManager(context)
                    val header = ColumnHeaderView(context).apply {
                        viewType = 0
                        setHeaderItem(columnData)
                        // The board itself is the header's ColumnViewEvent, so header events come
                        // back as ColumnLoaded or ColumnHeaderClicked states.
                        setHeaderClickListener(view)
                    }
                    // Team id falls back to 0 when no team is current. Selection, menu and action
                    // callbacks write states to boardActionState, and removal requests go to the
                    // private removeColumn.
                    val adapter = BoardItemAdapter(
                        taskViewModel,
                        ShtabSettings.currentTeam?.id ?: 0,
                        columnData,
                        R.id.item_layout,
                        { status -> view.boardActionState.value = BoardViewState.TaskSelected(status) },
                        { menuItem, task, column, adapter -> view.boardActionState.value = BoardViewState.MenuItemSelected(menuItem, column, task, adapter) },
                        { column, action, task, adapter -> view.boardActionState.value = BoardViewState.TaskActionRequested(column, action, task, adapter) },
                        view::removeColumn,
                    )
                    // Width uses integer arithmetic, so on a 1080 px wide screen a column is 1080
                    // * 78 / 100 = 842 px.
                    val columnProperties = ColumnProperties.Builder.newBuilder(adapter)
                        .setLayoutManager(layoutManager)
                        .addItemDecorations(HalfSpacingDecoration(dpToPx(8)))
                        .setHasFixedItemSize(false)
                        .setColumnBackgroundColor(0)
                        .setItemsSectionBackgroundColor(0)
                        .setHeader(header)
                        // Each column takes 78% of the screen width
                        .setColumnWidth(context.resources.displayMetrics.widthPixels * 78 / 100)
                        .build()
                    view.addColumn(columnProperties)
                }
            }
        }

        /**
         * The position is mapped through toAdapterPosition before notifyItemChanged, so the index
         * passed on is one the adapter itself produced.
         */
        fun refreshItem(adapter: BoardItemAdapter, view: BoardColumnModel, position: Int) {
            BoardItemAdapter.resetBinding(view)
            val relatedToMineIndex = adapter.toAdapterPosition(position)
            adapter.notifyItemChanged(relatedToMineIndex)
        }
    }

    override fun postColumnUpdate(columnData: ColumnData) {
        boardActionState.value = BoardViewState.ColumnLoaded(columnData)
    }

    override fun postColumnViewEvent(view: View?, columnData: ColumnData) {
        boardActionState.value = BoardViewState.ColumnHeaderClicked(view, columnData)
    }

    /**
     * StateFlow keeps only the latest value and skips one equal to the current value, so a slow
     * collector may miss intermediate events, and an event equal to the last one is not emitted
     * again.
     */
    private val boardActionState = MutableStateFlow<BoardViewState>(BoardViewState.Initial)
    val boardActionFlow = boardActionState.asStateFlow()

    /**
     * Resolved on first use and reused by every resetColumnBackgrounds call.
     */
    private val defaultBackgroundColor: Int by lazy {
        ContextCompat.getColor(context, R.color.white)
    }

    /**
     * Must be set before the view is attached, because onAttachedToWindow reads it at once and
     * lateinit throws if it is unset.
     */
    lateinit var taskViewModel: TaskViewModel
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setSnapToColumnsWhenScrolling(true)
        setSnapToColumnWhenDragging(true)
        setSnapDragItemToTouch(true)
        setSnapToColumnInLandscape(false)
        setColumnSnapPosition(BoardView.ColumnSnapPosition.CENTER)
        setBoardListener(ShtabBoardListener(this))
        setBoardCallback(ShtabBoardCallback(this))
        setHapticFeedbackEnabled(true)
        // Each Initial emission tears down and rebuilds every column. Empty states are ignored.
        attachedScope().launch {
            taskViewModel.uiState.collect {
                if(it !is TasksState.Empty){
                    when(it){
                        is TasksState.Initial -> rebuildColumns(this@ShtabBoardView, it.items, it.aggregateInfo)
                        is TasksState.ItemRemoved -> {
                            // Only a removal that leaves exactly one loader rebuilds, and it does
                            // so without aggregation info. For example, removing one of three
                            // columns leaves two and changes nothing here, while removing one of
                            // two rebuilds the board with the survivor.
                            if(it.items.size == 1){
                                rebuildColumns(this@ShtabBoardView, it.items,null)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Resolves dependencies from Koin's global default context.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    /** Redraws the card of the task with this id in a column's adapter. */
    fun refreshItem(adapter: BoardItemAdapter, view: BoardColumnModel, taskId: Int) = Companion.refreshItem(adapter, view, taskId)

    fun getColumnAdapter(column: Int): BoardItemAdapter = getAdapter(column)

    /** The header view of each column, in column order. */
    val columnHeaders: List<View?> get() = (0 until getColumnCount()).map { getHeaderView(it) }

    /**
     * Compares with equals against each column's adapter data and returns the first match, or
     * null.
     */
    fun findColumnIndex(columnData: ColumnData): Int? {
        for (column in 0..getColumnCount()) {
            // Calls super.getAdapter so that a column with another adapter type is skipped instead
            // of hitting the cast in the override.
            val adapter = super.getAdapter(column)
            if (adapter is BoardItemAdapter && columnData == adapter.columnData) {
                return column
            }
        }
        return null
    }

    /**
     * Throws ClassCastException if a column's adapter is not a BoardItemAdapter.
     */
    override fun getAdapter(column: Int): BoardItemAdapter = super.getAdapter(column) as BoardItemAdapter

    private fun removeColumn(columnData: ColumnData) {
        // Local columns are only dropped from the board. The view model's state is not touched for
        // them.
        if (columnData.headerAdapterItem is LocalColumnModel) {
            // The last remaining column of this kind is never removed
            if (getColumnCount() > 1) {
                // removeColumn(it) takes an Int, so this calls BoardView's removal by index and
                // does not recurse.
                findColumnIndex(columnData)?.let { removeColumn(it) }
            }
        } else if (getColumnCount() > 0) {
            findColumnIndex(columnData)?.let { index ->
                removeColumn(index)
                val itemRemoved = columnData.loader
                val state = taskViewModel.taskLockState
                val items = when (val value = state.value) {
                    // When the state is Empty, the column is already gone but the state is left
                    // unchanged.
                    TasksState.Empty -> return
                    is TasksState.Initial -> value.items
                    is TasksState.ItemRemoved -> value.items
                }
                // Drops every loader whose filter item equals the removed one's. For example, with
                // [A, B, C], removing B gives ItemRemoved(B, [A, C]).
                state.update {
                    TasksState.ItemRemoved(
                        itemRemoved,
                        items.filter { task -> task.filterAdapterItem != itemRemoved.filterAdapterItem }
                    )
                }
            }
        }
    }

    /**
     * Picks DRAG_START on API 34 and newer and LONG_PRESS otherwise.
     */
    fun performHapticFeedbackCompat() {
        val feedbackConstant = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> HapticFeedbackConstants.DRAG_START
            else -> HapticFeedbackConstants.LONG_PRESS
        }

        val adjustedConstant = when {
            // Below API 30, gesture, confirm and reject constants are swapped for older
            // equivalents, and any other constant passes through.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> when(feedbackConstant) {
                HapticFeedbackConstants.GESTURE_START -> HapticFeedbackConstants.VIRTUAL_KEY
                HapticFeedbackConstants.GESTURE_END -> HapticFeedbackConstants.CONTEXT_CLICK
                HapticFeedbackConstants.CONFIRM -> HapticFeedbackConstants.VIRTUAL_KEY
                HapticFeedbackConstants.REJECT -> HapticFeedbackConstants.LONG_PRESS
                else -> feedbackConstant
            }
            else -> feedbackConstant
        }

        when {
            // Uses the chosen constant unless it is -1 or, below API 27, a release or text-handle
            // constant. If it is skipped or performHapticFeedback returns false, the code falls
            // back to KEYBOARD_TAP with FLAG_IGNORE_GLOBAL_SETTING.
            adjustedConstant != -1 &&
                    !(Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 && (
                            adjustedConstant == HapticFeedbackConstants.KEYBOARD_RELEASE ||
                                    adjustedConstant == HapticFeedbackConstants.VIRTUAL_KEY_RELEASE ||
                                    adjustedConstant == HapticFeedbackConstants.TEXT_HANDLE_MOVE
                            )) &&
                    performHapticFeedback(adjustedConstant) -> return
            else -> performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
    }

    /**
     * Removes any drawable, such as the don't-drag marker, and restores plain white. Columns
     * without a RecyclerView are skipped.
     */
    fun resetColumnBackgrounds() {
        for (column in 0..getColumnCount()) {
            getRecyclerView(column)?.apply {
                background = null
                setBackgroundColor(defaultBackgroundColor)
            }
        }
    }

    /**
     * Marks status columns whose id is absent from canDragColumns, or whose id is 0, and leaves
     * other columns alone. Earlier marks are not cleared here. For example, with [3, 5], id 5
     * stays plain, while id 7 is marked and id 0 is always marked.
     */
    fun markUndraggableColumns(canDragColumns: List<Int>) {
        for (column in 0..getColumnCount()) {
            (super.getAdapter(column) as? BoardItemAdapter)?.let { adapter ->
                adapter.columnData.headerAdapterItem.let { item ->
                    if (item is BaseStatusModel &&
                        (item.id !in canDragColumns ||
                                (adapter.columnData.headerAdapterItem as BaseStatusModel).id == 0)) {
                        getRecyclerView(column)?.setBackgroundResource(R.drawable.dont_drag_column_background)
                    }
                }
            }
        }
    }

}
