package com.app.shtab.ui.main.tasks.adapters

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.BoardColumnModel
import app.model.status.Subtask
import app.model.status.TaskModel
import app.subtask2.SubtaskView
import app.tasks.model.ListState
import app.ui.adapters.ColumnData
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.attachedScope
import com.app.shtab.utils.bindDeadline
import com.app.shtab.utils.setDebouncedClickListener
import com.woxthebox.draglistview.DragItemAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The task cards of one board column. It loads its column through the column's TaskLoadUseCase
 * while attached (the first page, then the next one whenever the last card shows) and hands taps
 * on a card on: the card itself, its menu and its quick actions.
 */
class BoardItemAdapter(
    val taskViewModel: TaskViewModel,
    private val userId: Int,
    val columnData: ColumnData,
    private val grabHandleId: Int,
    val taskClickListener: (Subtask) -> Unit,
    private val menuListener: (MenuItem, Subtask, BoardColumnModel, BoardItemAdapter) -> Unit,
    val actionCallback: (BoardColumnModel, TaskAction, Subtask, BoardItemAdapter) -> Unit,
    private val onColumnRemoved: (ColumnData) -> Unit,
) : DragItemAdapter<TaskModel, BoardItemAdapter.ViewHolder>() {

    /** The quick actions of a card. */
    enum class TaskAction { STATUS, DEADLINE, PRIORITIES, EXECUTORS, LABELS, SUBTASKS, SHOW_SUBTASK, DONE }

    /** The column the cards belong to. */
    val state: ColumnData get() = columnData

    private var scope: CoroutineScope? = null

    init {
        itemList = mutableListOf()
    }

    class ViewHolder(@JvmField val binding: BoardColumnModel, grabHandleId: Int) :
        DragItemAdapter.ViewHolder(binding.root, grabHandleId, true) {
        companion object {
            /** Opens the card menu of a task (a card's or one of its subtasks') anchored to view. */
            fun openAvatar(holder: ViewHolder, task: Subtask, binding: BoardColumnModel, view: ImageView) {
                val adapter = holder.bindingAdapter as? BoardItemAdapter ?: return
                adapter.showMenu(view, task, binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(BoardColumnModel.inflate(LayoutInflater.from(parent.context), parent, false), grabHandleId)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val task = itemList[position]
        val binding = holder.binding
        resetBinding(binding)
        binding.tvTaskName.text = task.name
        bindDeadline(binding.tvDeadline, task, false, false)
        binding.cardContent.update(task)
        binding.cardContent.clickListener = BoardItemSubtaskListener(holder, task, this)
        binding.ivDoneMenu.isSelected = task.isCompleted
        binding.ivDoneMenu.isVisible = task.hasExecutorWithId(userId)
        binding.root.setDebouncedClickListener { taskClickListener(task) }
        binding.ivTaskMenu.setDebouncedClickListener { showMenu(it, task, binding) }
        listOf(
            binding.ivDeadlineMenu to TaskAction.DEADLINE,
            binding.ivPrioritiesMenu to TaskAction.PRIORITIES,
            binding.ivExecutorsMenu to TaskAction.EXECUTORS,
            binding.ivLabelsMenu to TaskAction.LABELS,
            binding.ivSubtasksMenu to TaskAction.SUBTASKS,
        ).forEach { (view, action) -> view.setDebouncedClickListener { actionCallback(binding, action, task, this) } }
        binding.ivDoneMenu.setDebouncedClickListener {
            binding.progress.isVisible = true
            actionCallback(binding, TaskAction.DONE, task, this)
        }
        // The subtasks of an expanded card, as SHOW_SUBTASK loaded them into its children.
        binding.subtasksLayout.removeAllViews()
        task.children.orEmpty().filterIsInstance<Subtask>().forEach { child ->
            binding.subtasksLayout.addView(SubtaskView(binding.root.context).apply {
                clickListener = BoardItemActionListener(holder, this@BoardItemAdapter, position)
                update(child, userId)
            })
        }
        if (position == itemCount - 1) columnData.loader.onItemShown(position, itemCount)
    }

    fun showMenu(anchor: View, task: Subtask, binding: BoardColumnModel) {
        PopupMenu(anchor.context, anchor).apply {
            inflate(R.menu.popup_menu_task_card)
            setOnMenuItemClickListener { item ->
                menuListener(item, task, binding, this@BoardItemAdapter)
                true
            }
        }.show()
    }

    override fun getUniqueItemId(position: Int): Long = itemList[position].id.toLong()

    fun getItemAt(position: Int): TaskModel? = itemList.getOrNull(position)

    /** The position of the task with this id, or -1. */
    fun getPosition(taskId: Int): Int = itemList.indexOfFirst { it.id == taskId }

    fun toAdapterPosition(taskId: Int): Int = getPosition(taskId)

    /** Redraws every card of the column after a task on it changed. */
    fun refreshColumn(binding: BoardColumnModel) {
        resetBinding(binding)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val loader = columnData.loader
        scope = recyclerView.attachedScope().also { scope ->
            scope.launch {
                loader.getResultFlow().collect { state -> onState(state) }
            }
            loader.load(scope)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        scope?.cancel()
        scope = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    private fun onState(state: ListState) {
        when (state) {
            is ListState.Loaded -> {
                // The first page replaces the column, later pages are added under it.
                if (state.code == 0) {
                    itemList = state.items.toMutableList()
                } else {
                    val start = itemList.size
                    itemList.addAll(state.items)
                    notifyItemRangeInserted(start, itemList.size - start)
                }
            }
            is ListState.RemoveItemColumn -> {
                val position = getPosition(state.taskId)
                if (position >= 0) removeItem(position)
            }
            // A deleted status column reports Idle: the board takes the column off.
            is ListState.Idle -> onColumnRemoved(columnData)
            ListState.Initial -> Unit
        }
    }

    companion object {
        /** Puts a card back to its resting look: no progress shown. */
        fun resetBinding(binding: BoardColumnModel) {
            binding.progress.isVisible = false
        }
    }
}
