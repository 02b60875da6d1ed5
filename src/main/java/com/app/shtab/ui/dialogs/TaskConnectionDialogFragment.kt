/*
 * A dialog that shows and edits the blocking links between the current task and other tasks, in
 * one of two directions chosen by `blockType`. `newInstance` stores the task, direction and
 * callbacks. `onViewCreated` then fills two lists: a picker of candidate tasks from
 * `TaskViewModel.excludeListFlow`, and the existing links loaded by `getTaskDetails`. Tapping a
 * candidate asks the view model to create a lock, and tapping an existing link asks it to delete
 * one. The results come back through `taskLockFlow` and `taskDeleteFlow`, which update the local
 * lists and report the change through `onConnectionCreate` or `onConnectionDelete`.
 */
package com.app.shtab.ui.dialogs

import app.ui.adapters.TaskBlockedByAnotherListAdapter
import app.ui.adapters.TaskBlockedByYourselfListAdapter
import app.ui.adapters.TaskBlockedListAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialogFragment
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.enums.BlockTypeEnum
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import app.task.model.TaskBlockedModel
import app.task.model.TaskConnectionModel
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.WrapContentLinearLayoutManager
import com.app.shtab.utils.setDebouncedClickListener
import app.binding.TaskSelectBaseBinding
import kotlinx.coroutines.launch
import app.logging.Logger
import app.model.status.TaskModel as Task
import app.model.status.Task2 as TaskListItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.KoinComponent

class TaskConnectionDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_task_connections),
    KoinComponent {
    companion object {
        /**
         * Everything is passed by assigning private fields on a fresh instance rather than through
         * fragment arguments, so these fields hold whatever the caller supplied.
         */
        fun newInstance(
            task: Task?,
            blockType: BlockTypeEnum,
            onOk: (() -> Unit)?,
            onConnectionDelete: ((TaskConnectionModel) -> Unit)?,
            onConnectionCreate: ((TaskConnectionModel) -> Unit)?,
            cancel: () -> Unit,
        ): TaskConnectionDialogFragment {
            return TaskConnectionDialogFragment().apply {
                this.blockType = blockType
                this.task = task
                this.onOk = onOk
                this.onConnectionDelete = onConnectionDelete
                this.onConnectionCreate = onConnectionCreate
                this.onCancel = cancel
            }
        }
    }

    init {
        injectSession()
    }

    private var blockType: BlockTypeEnum = BlockTypeEnum.NONE
    private var task: Task? = null
    /**
     * Local copy of the candidate tasks; the lock-created handler removes entries from it, and the
     * next exclude-list emission replaces it wholesale.
     */
    private var taskList = mutableListOf<TaskListItem>()
    /**
     * Existing links in each direction, filled by `getTaskDetails` and then kept in step with
     * create and delete results; they are mutated in place and resubmitted to their adapters.
     */
    private var blockedByYourselfItems = mutableListOf<TaskBlockedModel>()
    private var blockedByAnotherItems = mutableListOf<TaskBlockedModel>()
    private var binding: TaskSelectBaseBinding? = null

    /**
     * Each callback is nullable and defaults to a no-op lambda, so callers may pass null to ignore
     * an event.
     */
    private var onOk: (() -> Unit)? = {}
    private var onConnectionCreate: ((TaskConnectionModel) -> Unit)? = {}
    private var onConnectionDelete: ((TaskConnectionModel) -> Unit)? = {}
    private var onOk2: (RecyclerView, Task, Int) -> Unit = { _, _, _ -> }
    private var onCancel: (() -> Unit)? = {}

    private var adapter: TaskBlockedListAdapter? = null
    private val viewModel: TaskViewModel by sharedViewModel()

    /**
     * Tapping an existing link shows the spinner and requests deletion of that lock; `taskLockId`
     * must be non-null or this throws. The result arrives later on `taskDeleteFlow`.
     */
    private val blockedByAnotherAdapter = TaskBlockedByAnotherListAdapter { position, item ->
        binding!!.progress.visibility = View.VISIBLE
        viewModel.taskBlockDeleteLock(position, item.taskLockId!!, item)
    }

    private val blockedByYourselfAdapter = TaskBlockedByYourselfListAdapter { position, item ->
        binding!!.progress.visibility = View.VISIBLE
        viewModel.taskBlockDeleteLock(position, item.taskLockId!!, item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding receives the shared view model and the view lifecycle owner so layout
        // expressions can observe it; the reference is cleared again in `onDestroyView`.
        binding = TaskSelectBaseBinding.inflate(inflater, container, false).apply {
            viewModel = this@TaskConnectionDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Replaces the dialog window's default background with a transparent one, so only the
        // layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or outside tap cancels the dialog and notifies the caller; dismissal through
        // Save does not go through here.
        onCancel?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Each collector runs only while the view is resumed and restarts on the next resume,
            // so the `binding!!` calls inside run while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.errorFlow.collect { getString ->
                    binding!!.progress.isVisible = false
                    Toast.makeText(context, getString, Toast.LENGTH_SHORT).show()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.excludeListFlow.collect { list ->
                    taskList = list.toMutableList()
                    // The adapter's `items` are refilled and the list is submitted as null and
                    // then again. Because the same list object is mutated, clearing first makes
                    // the adapter drop its old contents before the new ones are shown.
                    adapter?.apply {
                        items.clear()
                        items.addAll(taskList)
                        submitList(null)
                        submitList(items)
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.taskLockFlow.collect { taskBlocked ->
                    Logger.debug("handleTaskBlockCreateLock task = ${taskBlocked.second}")
                    binding!!.progress.isVisible = false
                    // A task that has just been linked leaves the candidate picker immediately,
                    // before the exclude list is reloaded.
                    taskList.remove(taskBlocked.second)
                    adapter?.submitList(null)
                    adapter?.submitList(taskList)
                    // The response carries task ids as strings; `toIntOrNull` turns "12" into 12
                    // and anything non-numeric into null, which is passed on as is.
                    onConnectionCreate?.invoke(TaskConnectionModel(taskBlocked.first.blocked_task?.toIntOrNull(), taskBlocked.first.blocking_task?.toIntOrNull()))

                    // Only the list for the dialog's own direction gets the new link. For `NONE`,
                    // the caller has already been notified above but no list changes.
                    when (blockType) {
                        BlockTypeEnum.BY_ANOTHER -> {
                            blockedByAnotherItems.add(
                                TaskBlockedModel(
                                    taskLockId = taskBlocked.first.id,
                                    blockingTask = taskBlocked.second,
                                ),
                            )

                            blockedByAnotherAdapter.submitList(null)
                            blockedByAnotherAdapter.submitList(blockedByAnotherItems)

                            return@collect
                        }
                        BlockTypeEnum.BY_YOURSELF -> {
                            blockedByYourselfItems.add(
                                TaskBlockedModel(
                                    taskLockId = taskBlocked.first.id,
                                    blockedTask = taskBlocked.second,
                                ),
                            )

                            blockedByYourselfAdapter.submitList(null)
                            blockedByYourselfAdapter.submitList(blockedByYourselfItems)

                            return@collect
                        }
                        else -> return@collect
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.taskDeleteFlow.collect { taskLockId ->
                    Logger.debug("handleTaskBlockCreateLock taskLockId = $taskLockId")
                    binding!!.progress.isVisible = false

                    when (blockType) {
                        BlockTypeEnum.BY_ANOTHER -> {
                            // Removal uses equality with the emitted model, which comes from the
                            // item the user tapped in that same list.
                            blockedByAnotherItems.remove(taskLockId)
                            blockedByAnotherAdapter.submitList(null)
                            blockedByAnotherAdapter.submitList(blockedByAnotherItems)
                        }
                        BlockTypeEnum.BY_YOURSELF -> {
                            blockedByYourselfItems.remove(taskLockId)
                            blockedByYourselfAdapter.submitList(null)
                            blockedByYourselfAdapter.submitList(blockedByYourselfItems)
                        }
                        else -> {}
                    }
                    // Each link model holds only the other task, so the missing side falls back to
                    // the current task. For example, a by-another link whose blocking task has id
                    // 7 on task 3 reports blocked 3 and blocking 7.
                    onConnectionDelete?.invoke(TaskConnectionModel(taskLockId.blockedTask?.id ?: task?.id, taskLockId.blockingTask?.id ?: task?.id))

                    // Reloading the exclude list lets the unlinked task reappear in the candidate
                    // picker through `excludeListFlow`; this throws if the task, its `projectId`
                    // or its `slug` is null.
                    viewModel.getTaskExcludeList(task?.projectId!!, task?.slug!!)
                }
            }
        }

        // Save only notifies the caller and closes the dialog; links have already been created or
        // deleted one by one as they were tapped.
        binding!!.btnSave.setDebouncedClickListener {
            onOk?.invoke()
            dismiss()
        }

        binding!!.taskList.layoutManager =
            WrapContentLinearLayoutManager(DividerItemDecoration.VERTICAL)
        binding!!.taskBlockList.layoutManager =
            WrapContentLinearLayoutManager(DividerItemDecoration.VERTICAL)

        binding!!.searchView.apply {
            isActivated = true
            queryHint = getString(R.string.hint_task_find_a_task)
            // Expanding the search field also focuses it, so focus is cleared right after to keep
            // it from grabbing input when the dialog opens.
            onActionViewExpanded()
            clearFocus()

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                // filters both connection lists by the typed text
                override fun onQueryTextChange(newText: String): Boolean {
                    blockedByAnotherAdapter.filter.filter(newText)
                    blockedByYourselfAdapter.filter.filter(newText)
                    return false
                }
            })
        }

        // Both directions set up the same way: hide the task selector, show the list, then wire
        // the candidate picker and the link list for that direction. Any other value leaves both
        // lists without adapters.
        when (blockType) {
            BlockTypeEnum.BY_ANOTHER -> {
                binding!!.clTaskSelect.isVisible = false
                binding!!.clTaskList.isVisible = true
                binding!!.title.text = getString(R.string.title_task_connection_add_dialog)
                blockType = BlockTypeEnum.BY_ANOTHER
                // The picker adapter receives the task and the direction's `type`, and reports a
                // tapped candidate as an id plus a pair that is forwarded unchanged to
                // `taskBlockCreateLock`.
                adapter = TaskBlockedListAdapter(
                    { id: Int, pair ->
                        binding!!.progress.visibility = View.VISIBLE
                        viewModel.taskBlockCreateLock(id, pair.first, pair.second)
                    },
                    task!!,
                    blockType.type,
                )
                binding!!.taskList.adapter = adapter
                blockedByAnotherAdapter.clickListener = task!!
                binding!!.taskBlockList.adapter = blockedByAnotherAdapter


                binding!!.progress.visibility = View.VISIBLE
                // Task details load in a separate coroutine, so the existing links and the exclude
                // list are requested at the same time and may arrive in either order.
                lifecycleScope.launch {
                    getTaskDetails()
                }
                viewModel.getTaskExcludeList(
                    task!!.projectId!!,
                    task!!.slug!!,
                )
            }
            BlockTypeEnum.BY_YOURSELF -> {
                binding!!.clTaskSelect.isVisible = false
                binding!!.clTaskList.isVisible = true
                binding!!.title.text = getString(R.string.title_task_connections_dialog)

                blockType = BlockTypeEnum.BY_YOURSELF
                adapter = TaskBlockedListAdapter(
                    { id: Int, pair ->
                        binding!!.progress.visibility = View.VISIBLE
                        viewModel.taskBlockCreateLock(id, pair.first, pair.second)
                    },
                    task!!,
                    blockType.type,
                )
                binding!!.taskList.adapter = adapter
                blockedByYourselfAdapter.clickListener = task!!
                binding!!.taskBlockList.adapter = blockedByYourselfAdapter

                binding!!.progress.visibility = View.VISIBLE

                lifecycleScope.launch {
                    getTaskDetails()
                }

                viewModel.getTaskExcludeList(
                    task?.projectId!!,
                    task?.slug!!,
                )
            }
            else -> return
        }
    }

    /**
     * Fetches the task directly through the repository API rather than through a view model flow;
     * it requires `task.id` to be non-null.
     */
    private suspend fun getTaskDetails() {
        val result = viewModel.repository.api.getTaskDetails(
            task?.id!!,
        )

        if (result.isSuccess()) {
            // The fetched task replaces the stored one, so later fallbacks in the delete handler
            // use the refreshed object.
            task = result.getDataOrThrow()

            // Both link lists are rebuilt from the response whatever the dialog's direction, each
            // entry keeping the lock id plus the task on the far side of the link.
            task?.blockedByAnother?.let { blockedByAnother ->
                blockedByAnotherItems = blockedByAnother.map { it ->
                    TaskBlockedModel(
                        taskLockId = it.id,
                        blockingTask = it.blockingTask,
                    )
                }.toMutableList()

                blockedByAnotherAdapter.apply {
                    items.clear()
                    items.addAll(blockedByAnotherItems)
                    submitList(items)
                }
            }

            task?.blockedByYourself?.let { blockedByYourself ->
                blockedByYourselfItems = blockedByYourself.map {
                    TaskBlockedModel(
                        taskLockId = it.id,
                        blockedTask = it.blockedTask,
                    )
                }.toMutableList()

                blockedByYourselfAdapter.apply {
                    items.clear()
                    items.addAll(blockedByYourselfItems)
                    submitList(items)
                }
            }
        }

        // On an error, forbidden or bad-request result the spinner is hidden and the message is
        // shown, but only when the response carries one; with a null message nothing changes on
        // screen.
        if (result.isError() || result.isForbidden() || result.isBadRequest()) {
            val getString = result.msg

            if (getString != null) {
                binding!!.progress.isVisible = false
                Toast.makeText(context, getString, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
