package com.app.shtab.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.ColorPickerBaseBinding
import app.listeners.TaskStatusColorListener
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import app.session.SessionState
import app.ui.adapters.TaskStatusListAdapter
import base.BaseDialogFragment
import com.app.shtab.R
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.di.session.injectSession
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.utils.setDebouncedClickListener
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Picks another status for a task: lists the statuses the task can move to, without the one it
 * has, and hands the picked one to onSaved before closing.
 */
class TaskStatusDialogFragment(private val task: TaskModel? = null) :
    BaseDialogFragment(R.layout.dialog_fragment_task_status), KoinComponent {

    enum class Window { STATUS_LIST, NEW_STATUS }

    var binding: ColorPickerBaseBinding? = null
    var window = Window.STATUS_LIST

    /** The task details view model of the fragment that opened this dialog. */
    val viewModel: Lazy<TaskDetailsViewModel> = lazy(TaskDetailsViewModelProvider(this, ParentFragmentProvider(this)))
    val taskRepository: TaskRepository by inject()
    val session: SessionState by injectSession()

    /** The task, whose current status the list leaves out. */
    val statusHolder: TaskModel get() = task!!

    var onSaved: (TaskStatusModel) -> Unit = TaskStatusOkLambda
    var onCancel: () -> Unit = CancelLambda()

    val adapter = TaskStatusListAdapter(TaskStatusClickReference(this), false)

    fun onStatusSelected(status: TaskStatusModel) = onSaved(status)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a rotation, a restore) without what its opener gave it: closed.
        if (task == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_task_status, container, false)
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
        binding.hintText.text = getString(R.string.title_task_status_dialog)
        binding.listView.adapter = adapter
        // btn_add_status opens the new-status form, its cancel goes back to the list; creating a
        // status has no request behind it
        binding.titleText.setDebouncedClickListener(onClick = ShowNewStatusClickListener(binding.titleText, this))
        binding.rgbText.setDebouncedClickListener(onClick = ShowStatusListClickListener(binding.rgbText, this))
        binding.hexText.setDebouncedClickListener(onClick = NoOpViewClickListener())
        binding.colorPicker.setColorListener(TaskStatusColorListener(this))
        lifecycleScope.launch { loadTaskStatusList() }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }
}
