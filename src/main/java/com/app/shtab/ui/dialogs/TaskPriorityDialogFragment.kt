/*
 * Shows a list of task priorities, leaving out the task's current one, and reports the chosen
 * priority. Selections from the list adapter go to clickTaskPriority. When parent is set, that
 * method calls onConfirm with a copy of the task. Otherwise it calls onItemSelected. Either way
 * the dialog is then dismissed. Every callback starts as a no-op object, so callers assign them
 * before showing the dialog.
 */
package com.app.shtab.ui.dialogs

import app.ui.adapters.TaskPriorityListAdapter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseDialogFragment
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.ui.main.tasks.adapters.SelectableType
import app.binding.BoardColumnModel
import app.binding.RecyclerViewBaseBinding
import app.model.status.TaskModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.task.priority.TaskPriority

/**
 * A dialog fragment for picking a task priority
 */
class TaskPriorityDialogFragment(): BaseDialogFragment(R.layout.dialog_fragment_task_priority), KoinComponent {

    var task: TaskModel? = null

    var parent: BoardColumnModel? = null

    private var binding: RecyclerViewBaseBinding? = null

    /**
     * Scoped to the parent fragment's store; requireParentFragment means the dialog must be shown
     * as a child fragment.
     */
    private val _taskViewModel: TaskViewModel by viewModel(
        ownerProducer = { requireParentFragment() },
    )

    var onItemSelected: (TaskPriority?) -> Unit = TaskPrioritySelectCallback

    var onConfirm: (BoardColumnModel, TaskModel, String?) -> Unit =
        TaskPriorityConfirmCallback

    var _cancel: () -> Unit = TaskPriorityCancelCallback

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Sets only task; parent and the callbacks keep their defaults.
     */
    constructor(task: TaskModel?) : this() {
        this.task = task
    }

    /**
     * Each selection change is passed to clickTaskPriority as the current list.
     */
    private val _adapter = TaskPriorityListAdapter(
        onSelectionChanged = ::clickTaskPriority,
        selectableType = SelectableType.ONE
    )

    /**
     * @inheritdoc
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerViewBaseBinding.inflate(inflater, container, false)
        binding!!.viewModel = _taskViewModel
        binding!!.lifecycleOwner = viewLifecycleOwner

        // Clears the window background so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    /**
     * @inheritdoc
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the binding does not outlive its view.
        binding = null
    }

    /**
     * @inheritdoc
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.adapter = _adapter
        _adapter.submitList(
            TaskPriority.getAll().filter {
                // Example: an entry whose priority equals the task's is omitted; with no task,
                // only entries with a null priority are dropped.
                it.priority != task?.priority
            }
        )
    }

    fun clickTaskPriority(list: MutableList<TaskPriority>) {
        // An empty list yields null, which is passed on as a cleared priority.
        val priority = list.firstOrNull()

        val updatedTask = task?.copy()
        updatedTask?.priority = priority?.priority

        task?.copy()?.priority = priority?.priority

        // With a parent column, task must be non-null, because the copy is force-unwrapped.
        if (parent != null) {
            onConfirm(parent!!, updatedTask!!, priority?.priority)
        } else {
            onItemSelected(priority)
        }

        dismiss()
    }
}
