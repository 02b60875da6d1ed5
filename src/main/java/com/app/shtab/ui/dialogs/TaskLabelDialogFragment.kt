package com.app.shtab.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColorPickerBinding
import app.listeners.TaskLabelColorListener
import app.model.status.TaskModel
import app.tasklabel.TaskLabelModel
import app.tasklabel.TaskLabelUpdate
import base.BaseDialogFragment
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.setDebouncedClickListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The label modal's views under the names the dialog's steps read them by. */
internal val ColorPickerBinding.title get() = tvDone
internal val ColorPickerBinding.layoutNewLabel get() = layoutPicker
internal val ColorPickerBinding.layoutLabelList get() = layoutSaved

/**
 * Adds labels to a task and takes them off: the labels of the current view are chips, those on the
 * task drawn as such; a tap sends the change at once. From the board (parent set) the changed task
 * goes to onConfirm, from the task details each added or removed label to onSaved or onRemoved.
 */
class TaskLabelDialogFragment() : BaseDialogFragment(R.layout.dialog_fragment_task_label) {

    constructor(teamId: Int, task: TaskModel) : this() {
        this.teamId = teamId
        this.task = task
    }

    enum class Window { LABEL_LIST, NEW_LABEL }

    var binding: ColorPickerBinding? = null
    var window = Window.LABEL_LIST
    var teamId: Int = 0
    var task: TaskModel? = null
    val taskId: Int get() = task?.id ?: 0

    /** The board column the task card is in, when opened from the board. */
    var parent: RecyclerView? = null
    val parentList: RecyclerView? get() = parent

    var onConfirm: (RecyclerView, TaskModel) -> Unit = OkAction
    var onSaved: (TaskLabelModel) -> Unit = AddLabelAction
    var onRemoved: (TaskLabelModel) -> Unit = RemoveLabelAction
    var onCancel: () -> Unit = CancelAction

    val viewModel: TaskViewModel by viewModel()

    fun updateLabel(view: View, update: TaskLabelUpdate) {
        binding!!.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch { patchTaskLabel(update, view) }
    }

    fun onTaskUpdated(parentList: RecyclerView, task: TaskModel) = onConfirm(parentList, task)

    fun onLabelAdded(label: TaskLabelModel) = onSaved(label)

    fun onLabelRemoved(label: TaskLabelModel) = onRemoved(label)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_task_label, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.title.text = getString(R.string.title_task_label_dialog)
        // btn_add_label opens the new-label form and its cancel goes back to the chips; creating a
        // label has no request behind it
        binding.tvTitle.setDebouncedClickListener(onClick = ShowNewLabelClickListener(binding.tvTitle, this))
        binding.tvPreview.setDebouncedClickListener(onClick = ShowStatusClickListener(binding.tvPreview, this))
        binding.tvHex.setDebouncedClickListener(onClick = NoOpClickListener)
        binding.colorPickerView.setColorListener(TaskLabelColorListener(this))
        lifecycleScope.launch { getTaskLabelList() }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }
}
