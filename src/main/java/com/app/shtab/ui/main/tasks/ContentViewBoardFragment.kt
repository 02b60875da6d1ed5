/*
 * Shows tasks as a board of columns and turns each action the board emits into a dialog, a
 * navigation, a server call or a column reload. The fragment inflates the layout, hands the
 * TaskViewModel to the board view, and in onViewCreated collects the board's boardActionFlow,
 * passing each BoardViewState to handleBoarActions. For card actions the method changes the task
 * object the adapter already holds, usually after a successful response, then calls refreshColumn,
 * refreshItem or notifyItemChanged so the card redraws. Column actions go through the column's
 * loader instead. The binding exists only between onCreateView and onDestroyView, and the team id
 * is read from the session once, on first use.
 */
package com.app.shtab.ui.main.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.app.shtab.R
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.enums.TaskFilter
import app.model.status.TaskModel
import app.model.status.TaskStatusModel as TaskStatus
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.custom.boardview.BoardViewState
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment
import com.app.shtab.ui.dialogs.TaskLabelDialogFragment
import com.app.shtab.ui.dialogs.TaskPriorityDialogFragment
import com.app.shtab.ui.dialogs.taskcreate.TaskCreateDialogFragment
import com.app.shtab.ui.main.tasks.adapters.BoardItemAdapter.TaskAction
import com.app.shtab.ui.main.tasks.header.ContentHeader
import com.app.shtab.utils.setMemberSearchResultListener
import app.binding.ContentBinding
import tasks.TaskExecutorUpdate
import extensions.copyLink
import kotlinx.coroutines.launch
import app.logging.Logger
import app.tasks.model.MemberSearchDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.task.update.TaskUpdateModel as TaskPatchRequest
import app.task.priority.isColumnSortingSupported

/**
 * Board variant of ContentFragment; the board view owns the columns and adapters, and this class
 * only reacts to what the board reports.
 */
class ContentViewBoardFragment : ContentFragment(R.layout.fragment_content_view_board) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! below assumes the view
     * is still alive.
     */
    private var binding: ContentBinding? = null
    /**
     * The non-null assertion throws if the header is asked for before onCreateView or after
     * onDestroyView.
     */
    override fun getHeader(): ContentHeader = binding!!.contentHeader

    /**
     * The session is resolved lazily; teamId and the filter checks in the column menu both read
     * through its value.
     */
    private val sessionLazy = injectSession()

    /**
     * Kotlin lazy caches the first value, so a later change of currentTeamId in the session is not
     * seen by this fragment.
     */
    private val teamId: Int by lazy {
        sessionLazy.value.currentTeamId
    }

    /**
     * Holds the last column menu built; a new one replaces it on every header click.
     */
    private var popupMenu: PopupMenu? = null

    private val taskViewModel: TaskViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before any view exists, so the view model is ready when
        // the board receives it.
        taskViewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val fragment = inflater.inflate(R.layout.fragment_content_view_board, container, false)

        val binding = ContentBinding.bind(fragment)

        this.binding = binding

        // The board gets the view model before the view is returned, so it is set before
        // onViewCreated starts collecting.
        binding.boardView.taskViewModel = taskViewModel

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("destroy fragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference to the destroyed view hierarchy; the callbacks below that use
        // binding?. then do nothing once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.debug("create new fragment $this with viewModel: $taskViewModel")

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                taskViewModel.viewState
            }
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed and
        // starts again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            binding!!.boardView.boardActionFlow
                .collect { state ->
                    handleBoarActions(state)
                }
        }
    }

    /**
     * Dispatches one board event. Card actions change the task object in place and then redraw it;
     * column actions rebuild the column through its loader.
     */
    private fun handleBoarActions(state: BoardViewState) {
        if (state == BoardViewState.Initial) return
        when (state) {
            is BoardViewState.TaskSelected -> {

                openTaskInfo(state.task, teamId)
            }

            is BoardViewState.TaskActionRequested -> {
                when (state.action) {
                    TaskAction.STATUS -> {}

                    TaskAction.DEADLINE -> {
                        // The cast throws ClassCastException if the board reports a task of
                        // another type.
                        val task = state.task as TaskModel
                        TaskDeadlineDialogFragment(task).apply {
                            // Copies all four date fields from the dialog result onto the same
                            // task instance the adapter shows; the position is looked up by taskId
                            // after refreshColumn.
                            onSaved =
                                { deadline ->
                                    task.deadline = deadline.deadline
                                    task.deadlineTime = deadline.deadlineTime
                                    task.dateStartTime = deadline.dateStartTime
                                    task.dateStart = deadline.dateStart

                                    state.adapter.refreshColumn(state.binding)
                                    val position = state.adapter.getPosition(task.taskId)
                                    state.adapter.notifyItemChanged(position)
                                }
                        }.show(parentFragmentManager, "TaskDeadlineDialogFragment")
                    }

                    TaskAction.PRIORITIES -> {
                        val teamId = teamId
                        val task = state.task as TaskModel
                        TaskPriorityDialogFragment(task).apply {
                            parent = state.binding
                            this.task = task
                            onConfirm = { parentC, taskC, priority ->
                                this@ContentViewBoardFragment.lifecycleScope.launch {
                                    val request = TaskPatchRequest(priority = priority)
                                    val PriorityUpdateResponse =
                                        taskViewModel.repository.api.patchTask(taskC.taskId, request)
                                    if (PriorityUpdateResponse.isSuccess) {
                                        val patchedTask = PriorityUpdateResponse.getDataOrThrow()
                                        // Takes the priority from the server's reply, not from the
                                        // value picked in the dialog, so the card shows what the
                                        // server stored.
                                        task.priority = patchedTask.priority

                                        state.adapter.refreshColumn(state.binding)
                                        val position = state.adapter.getPosition(task.taskId)
                                        state.adapter.notifyItemChanged(position)
                                    }
                                    // Only error, forbidden and bad-request results show the
                                    // server message, and only when it is non-null; other failures
                                    // pass silently.
                                    if (PriorityUpdateResponse.isError || PriorityUpdateResponse.isForbidden || PriorityUpdateResponse.isBadRequest)
                                        PriorityUpdateResponse.message?.let { showToast(it) }
                                }
                            }
                        }.show(parentFragmentManager, "TaskPriorityDialogFragment")
                    }

                    TaskAction.EXECUTORS -> {


                        val task = state.task as TaskModel

                        // Navigation goes through the parent fragment's NavController; with no
                        // parent fragment the ?. chain skips it and no member search opens.
                        parentFragment?.findNavController()?.navigate(
                            R.id.MemberSearchFragment,
                            MemberSearchDialogFragmentArgs(
                                state.task.id,
                                teamId,
                                Tabs.EXECUTOR
                            ).toBundle(),
                            null
                        )
                        // Registered right after navigating and bound to the view's lifecycle;
                        // member and tabValue are ignored, and both lists are fetched again from
                        // the server.
                        setMemberSearchResultListener(viewLifecycleOwner) { member, tabValue ->
                            lifecycleScope.launch {
                                val ExecutorsResponse =
                                    taskViewModel.repository.api.getTaskExecutorList(state.task.id)
                                // The list is replaced in place, which needs executors to be a
                                // mutable list at runtime; a null list is skipped.
                                if (ExecutorsResponse.isSuccess) {
                                    (state.task.executors as MutableList?)?.clear()
                                    (state.task.executors as MutableList?)?.addAll(ExecutorsResponse.getDataOrThrow())
                                }
                                // Responsibles are reloaded as well; each list is replaced only if
                                // its own request succeeded, and refreshItem runs either way.
                                val ResponsiblesResponse =
                                    taskViewModel.repository.api.getTaskResponsibleList(state.task.id)
                                if (ResponsiblesResponse.isSuccess) {
                                    (task.responsibles as MutableList?)?.clear()
                                    (task.responsibles as MutableList?)?.addAll(ResponsiblesResponse.getDataOrThrow())
                                }
                                binding?.boardView?.refreshItem(state.adapter, state.binding, state.task.id)
                            }
                        }
                    }

                    TaskAction.LABELS -> {


                        val task = state.task as TaskModel

                        // The focused column's RecyclerView becomes the dialog's parent view.
                        val column = binding!!.boardView.getFocusedColumn()

                        // Throws if the focused column has no list.
                        val columnView = binding!!.boardView.getRecyclerView(column)!!

                        val teamId = teamId
                        val fragment = TaskLabelDialogFragment()
                        fragment.apply {
                            this.teamId = teamId
                            this.parent = columnView
                            this.task = task
                            // Both dialog values are ignored; the card is redrawn from whatever
                            // the task object holds once the dialog confirms.
                            onConfirm = { a, b ->
                                this@ContentViewBoardFragment.binding!!.boardView
                                    .refreshItem(state.adapter, state.binding, state.task.id)
                            }
                        }.show(
                            parentFragmentManager,
                            "TaskLabelDialogFragment"
                        )
                    }

                    TaskAction.SUBTASKS -> {
                        // The column's loader goes to the create dialog, so the new subtask is
                        // created in this column's context.
                        val model = state.adapter.columnData.loader
                        val fragment = TaskCreateDialogFragment()
                        fragment.onCreated = {
                            lifecycleScope.launch {
                                val SubtasksResponse =
                                    taskViewModel.repository.api.getSubtasks(state.task.id)
                                if (SubtasksResponse.isSuccess) {
                                    val task = state.task as TaskModel
                                    // Children and subtasksCount both come from the fetched list,
                                    // e.g. three subtasks returned give subtasksCount 3.
                                    task.children = SubtasksResponse.getDataOrThrow()
                                    task.subtasksCount = SubtasksResponse.getDataOrThrow().size
                                    state.adapter.refreshColumn(state.binding)
                                    binding?.boardView?.refreshItem(state.adapter, state.binding, task.taskId)
                                }
                            }
                        }
                        fragment.onCancel = {}
                        fragment.loader = model
                        fragment.parentTask = state.task
                        // Shown with childFragmentManager, unlike the deadline, priority and label
                        // dialogs, which use parentFragmentManager.
                        fragment.show(
                            childFragmentManager,
                            "TaskCreateDialogFragment"
                        )
                    }

                    TaskAction.SHOW_SUBTASK -> {
                        // Refetches only the children; subtasksCount keeps its current value here.
                        lifecycleScope.launch {
                            val SubtasksResponse =
                                taskViewModel.repository.api.getSubtasks(state.task.id)
                            if (SubtasksResponse.isSuccess) {
                                (state.task as TaskModel).children =
                                    SubtasksResponse.getDataOrThrow()
                                state.adapter.refreshColumn(state.binding)
                                binding?.boardView?.refreshItem(state.adapter, state.binding, state.task.id)
                            }
                        }
                    }

                    TaskAction.DONE -> {
                        lifecycleScope.launch {
                            // Toggles completion by sending the inverse of the current flag, e.g.
                            // a completed task sends TaskExecutorUpdate(false). The team id comes
                            // from ShtabSettings.currentTeam, and the !! throws when no team is
                            // set.
                            val CompleteUpdateResponse =
                                taskViewModel.repository.api.patchTaskExecutor(
                                    state.task.id,
                                    ShtabSettings.currentTeam!!.id,
                                    TaskExecutorUpdate(!state.task.isCompleted)
                                )
                            if (CompleteUpdateResponse.isSuccess) {
                                (state.task as TaskModel).isCompleted =
                                    CompleteUpdateResponse.getDataOrThrow().finished ?: false
                                state.adapter.refreshColumn(state.binding)
                                binding?.boardView?.refreshItem(state.adapter, state.binding, state.task.id)
                            }
                            if (CompleteUpdateResponse.isError || CompleteUpdateResponse.isForbidden || CompleteUpdateResponse.isBadRequest)
                                CompleteUpdateResponse.message?.let { showToast(it) }
                        }
                    }
                }
            }

            is BoardViewState.MenuItemSelected -> {
                when (state.menuItem.itemId) {
                    // Both menu entries open the same task view with the cached team id.
                    R.id.task_card_new_view, R.id.task_card_edit -> {
                        openTaskInfo(state.task, teamId)
                    }

                    R.id.task_card_copy_link -> {
                        // The toast is shown from copyLink's callback.
                        requireContext().copyLink(state.task.id, teamId) {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.txt_link_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    R.id.task_card_assign_to_me -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // On success the returned executor is appended to the card's list; on
                            // failure the message is shown. The card is redrawn in both cases.
                            val taskExecutor = taskViewModel.assignToMe(state.task.id)

                            if (taskExecutor.isSuccess)
                                (state.task.executors as MutableList?)?.add(
                                    taskExecutor.getDataOrThrow()
                                )
                            else showToast(taskExecutor.message)

                            binding!!.boardView.refreshItem(state.adapter, state.binding, state.task.id)
                        }
                    }

                    R.id.task_card_copy -> {
                        // The column loads again to show the copy, as after a task is created.
                        viewLifecycleOwner.lifecycleScope.launch {
                            // A failed clone leaves the column as it is and shows nothing.
                            if (taskViewModel.repository.api.taskClone(state.task.id).isSuccess)
                                state.adapter.columnData.loader.reloadColumn(lifecycleScope)
                        }
                    }

                    R.id.task_card_archive -> {
                        // Archiving is left to the column's loader, run in the fragment's
                        // lifecycleScope.
                        state.adapter.columnData.loader.archiveTask(lifecycleScope, state.task)
                    }
                }
            }

            is BoardViewState.ColumnHeaderClicked -> {
                // Anchored to the clicked header view, or to the whole board when the event
                // carries none.
                popupMenu = PopupMenu(requireContext(), state.view ?: binding!!.boardView).apply {
                    inflate(R.menu.popup_menu_task_list)
                }

                // Archive-all hides only for an empty column under the TASK_STATUS filter, e.g.
                // count 0 with TASK_STATUS hides it, while count 0 with any other filter shows it.
                popupMenu?.menu?.findItem(R.id.task_list_archive_all)?.isVisible =
                    state.column.loader.count > 0 ||
                        sessionLazy.value.filterFlow.value != TaskFilter.TASK_STATUS

                // Removing a status is offered only in a saved view and only for a column built
                // from a task status.
                popupMenu?.menu?.findItem(R.id.task_remove_status)?.isVisible =
                    taskViewModel.session.viewTypeFlow.value is ViewType.SavedView &&
                        state.column.item is TaskStatus

                // Sorting needs a filter that supports column sorting, plus the same count or
                // filter condition as archive-all.
                popupMenu?.menu?.findItem(R.id.task_list_sort)?.isVisible =
                    sessionLazy.value.filterFlow.value.isColumnSortingSupported() &&
                        (state.column.loader.count > 0 ||
                            sessionLazy.value.filterFlow.value != TaskFilter.TASK_STATUS)

                popupMenu?.apply {
                    setOnMenuItemClickListener {
                        // Applies the chosen order field to the column the menu was opened for
                        val callback: (String) -> Unit = { orderField ->
                            state.column.loader.applySorting(lifecycleScope, orderField)
                        }
                        // Every click goes to a new ColumnMenuHandler built with this event and
                        // fragment, and its return value tells the menu whether the click was
                        // handled.
                        ColumnMenuHandler(state, this@ContentViewBoardFragment).onMenuItemClick(it)
                    }
                }?.setForceShowIcon(true)
                popupMenu?.show()
            }

            is BoardViewState.ColumnLoaded -> {
                // Opens the create dialog for a top-level task (parentTask is null); after
                // creation the column reloads so the new task shows up.
                val model = state.columnData.loader

                val fragment = TaskCreateDialogFragment()
                fragment.onCreated = {
                    state.columnData.loader.reloadColumn(lifecycleScope)
                }
                fragment.onCancel = {}
                fragment.loader = model
                fragment.parentTask = null
                fragment.show(
                    childFragmentManager,
                    "TaskCreateDialogFragment"
                )
            }

            else -> {}
        }
    }

    /**
     * Logs the message and shows it; toString turns a null message into text, so a toast appears
     * even without a message.
     */
    private fun showToast(message: String?) {
        val string = message.toString()
        Logger.debug(message)
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }
}
