package com.app.shtab.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.SearchListBinding
import app.model.TaskItem
import app.ui.adapters.TaskStageListAdapter
import base.BaseDialogFragment
import com.app.shtab.R
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.domain.Resource
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.utils.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * Picks the stage of a task from the team's stages, loaded through the opener's task details view
 * model; the picked stage goes to onSaved and the dialog closes.
 */
class TaskStageDialogFragment(private val stageId: Int? = null) : BaseDialogFragment(R.layout.dialog_fragment_task_stage) {

    enum class Window { STAGE_LIST, NEW_STAGE }

    var binding: SearchListBinding? = null
    var window = Window.STAGE_LIST

    /** The task details view model of the fragment that opened this dialog. */
    private val viewModel: TaskDetailsViewModel by lazy(TaskStageViewModelProvider(this, TaskStageParentFragmentProvider(this)))

    var _ok: (TaskItem?) -> Unit = TaskStageOkCallback
    var _cancel: () -> Unit = TaskStageCancelCallback
    var onSaved: (TaskItem?) -> Unit by this::_ok

    val _adapter = TaskStageListAdapter(TaskStageClickCallback(this), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a rotation, a restore) without what its opener gave it: closed.
        if (stageId == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_task_stage, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recycler.adapter = _adapter
        // btn_add_stage opens the new-stage form and its cancel goes back to the list
        binding.status.setDebouncedClickListener(onClick = ShowTopLayoutClickListener(binding.status, this))
        binding.subtitle.setDebouncedClickListener(onClick = ShowBottomLayoutClickListener(binding.subtitle, this))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false

            override fun onQueryTextChange(newText: String?): Boolean {
                _adapter.filter.filter(newText)
                return false
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // the first page, without the stage the task is on
                    viewModel.stagePage.collect { page ->
                        val stages = page.resultsSafe.filterIsInstance<TaskItem>().filter { it.id != stageId }
                        if (page.count != 0) onStagePageLoaded(PageWrapper(stages, page.num_pages, page.count, page.next, page.previous))
                    }
                }
                viewModel.errors.collect { onStageLoadFailed(it as Resource<PageWrapper<TaskItem>>) }
            }
        }
        viewModel.stageListPaged(1)
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        _cancel()
    }
}
