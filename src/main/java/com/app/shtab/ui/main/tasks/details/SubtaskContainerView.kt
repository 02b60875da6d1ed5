/*
 * Shows a task's subtasks in a view that switches between a lone add-subtask prompt and an
 * expanded list with a count, a hint and a text input. Outside code drives it through setState,
 * which emits a ChecklistAction into a shared flow. One coroutine started in init collects that
 * flow and applies each action to the views and the adapter in arrival order. Taps on the prompt
 * and on the collapse icon switch the layout directly, without going through the flow.
 */
package com.app.shtab.ui.main.tasks.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.app.shtab.R
import com.app.shtab.utils.debounce
import databinding.SubtaskBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import taskdetails.SubtaskAdapter
import taskdetails.SubtaskEditorActionListener
import taskdetails.SubtaskListener
import com.app.shtab.ui.main.tasks.details.ChecklistAction as SubtaskState
import app.subtask2.OnSubtaskClickListener
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import touch.ItemTouchCallback

class SubtaskContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_INT) {
    /**
     * DEFAULT_INT is the default style attribute passed to ConstraintLayout.
     */
    companion object {
        const val DEFAULT_INT = 0
    }

    var binding: SubtaskBinding
    /**
     * The scope is looked up once, while the view is being built, and if no lifecycle owner is
     * found then, a new MainScope runs both the collector and every setState.
     */
    private val scope: CoroutineScope =
        findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
    lateinit var adapter: SubtaskAdapter
    @JvmField
    var listener: SubtaskListener? = null
    /**
     * With no replay and no buffer, emit waits for the collector, and a state emitted while no
     * collector is subscribed is dropped.
     */
    private val stateFlow = MutableSharedFlow<SubtaskState>()

    init {
        // The layout is inflated into this view, so bind finds the child views under this.
        LayoutInflater.from(context).inflate(R.layout.layout_subtask_container, this)
        binding = SubtaskBinding.bind(this)
        val addSubtaskScope =
            binding.tvAddSubtask.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        binding.tvAddSubtask.setOnClickListener(
            debounce(addSubtaskScope) { _: View -> showSubtaskList() }
        )
        val collapseScope =
            binding.ivSubtasksCollapse.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        binding.ivSubtasksCollapse.setOnClickListener(
            debounce(collapseScope) { _: View -> showAddSubtaskView() }
        )
        // Editor actions on the input go to SubtaskEditorActionListener, which gets this view.
        binding.etAddSubtask.setOnEditorActionListener(
            SubtaskEditorActionListener(
                this,
                context
            )
        )
        scope.launch {
            stateFlow.collect {
                when (it) {
                    // Collapse and Expand only hide the progress bar and switch layout, and they
                    // leave the list as it is.
                    SubtaskState.Collapse -> {
                        binding.progress.isGone = true
                        showAddSubtaskView()
                    }

                    SubtaskState.Expand -> {
                        binding.progress.isGone = true
                        showSubtaskList()
                    }

                    is SubtaskState.ShowItems -> {
                        // The list is shown even if it was collapsed, and then the adapter's items
                        // are replaced.
                        showSubtaskList()
                        adapter.submitList(it.items)
                    }

                    SubtaskState.Loading -> {
                        binding.progress.isVisible = true
                    }

                    is SubtaskState.NewSubtask -> {
                        // This clears the input and replaces the whole list with a one-item list
                        // holding only the new subtask.
                        binding.etAddSubtask.setText(null)
                        binding.progress.isGone = true
                        adapter.submitList(listOf(it.taskModel))
                    }

                    is SubtaskState.Error -> {
                        binding.progress.isGone = true
                    }

                    SubtaskState.Init -> {
                        // noop
                    }

                    is SubtaskState.UpdateSubtask -> {
                        binding.progress.isGone = true
                        // Only the row whose item equals taskModel in currentList is redrawn, and
                        // the list itself is not replaced.
                        adapter.notifyItemRangeChanged(
                            adapter.currentList.indexOf(it.taskModel),
                            1
                        )
                    }

                    is SubtaskState.RemoveSubtask -> {
                        binding.progress.isGone = true
                        adapter.removeTask(it.taskModel)
                        // Focus leaves the input after a removal.
                        binding.textInputLayout.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * Collapsed layout, where only the add prompt stays visible.
     */
    private fun showAddSubtaskView() {
        binding.tvAddSubtask.isVisible = true
        binding.llSubtasks.isGone = true
        binding.tvSubtasksCount.isGone = true
        binding.tvSubtasksHint.isGone = true
        binding.textInputLayout.isGone = true
        binding.ivSubtasksCollapse.isGone = true
    }

    /**
     * This sets every view to the opposite of showAddSubtaskView.
     */
    private fun showSubtaskList() {
        binding.tvAddSubtask.isGone = true
        binding.llSubtasks.isVisible = true
        binding.tvSubtasksCount.isVisible = true
        binding.tvSubtasksHint.isVisible = true
        binding.textInputLayout.isVisible = true
        binding.ivSubtasksCollapse.isVisible = true
    }

    /**
     * Must run before any state with subtasks arrives: the list of userId's subtasks, whose rows
     * report to clickListener, can be dragged into another order, and its size shows as the count.
     */
    fun init(userId: Int, clickListener: OnSubtaskClickListener) {
        // SubtaskCountCallback writes any number it is given into tvSubtasksCount.
        adapter = SubtaskAdapter(userId, clickListener, SubtaskCountCallback(this))
        ItemTouchHelper(ItemTouchCallback(adapter)).attachToRecyclerView(binding.llSubtasks)
        binding.llSubtasks.layoutManager = LinearLayoutManager(context)
        binding.llSubtasks.adapter = adapter
    }

    fun setListener(listener: SubtaskListener) {
        this.listener = listener
    }

    /**
     * The emission runs in its own coroutine, so this returns without waiting for the state to be
     * applied.
     */
    fun setState(subtaskState: SubtaskState) {
        scope.launch {
            stateFlow.emit(subtaskState)
        }
    }

}
