/*
 * Shows a paged task list whose rows come from several paging adapters joined in one ConcatAdapter
 * supplied by the view model, with swipe buttons on each task row. The view model is told to load
 * once in onCreate, and onViewCreated then wires pull-to-refresh, the swipe helper and collectors
 * for list state, navigation events and errors. Swipe actions call the view model or the
 * repository API directly, then either rebind the visible row or resubmit the adapter's loaded
 * snapshot as fixed paging data. The ConcatAdapter reference outlives the view so a recreated view
 * can reattach it, and onDestroy cancels each child adapter's job.
 */
package com.app.shtab.ui.main.tasks.list

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import app.binding.TaskListBinding as FragmentContentViewListBinding
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isError
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ContentFragment
import com.app.shtab.ui.main.tasks.header.ContentHeader
import com.app.shtab.utils.dpToPx
import app.ui.EdgeSpacingDecoration
import errors.toMessage
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import adapterstate.AdapterReady
import adapterstate.AdapterInitial as Idle
import adapterstate.AdapterRefresh as RefreshRequested
import com.app.shtab.ui.main.tasks.list.ListItem as ContentListAdapterItem
import usermodel.UserDetailModel
import logging.logDebug
import org.koin.androidx.viewmodel.ext.android.viewModel
import tasks.TaskExecutorCreate as CreateExecutorRequest
import extensions.copyLink
import app.swipe.ItemViewHolder
import app.swipe.SwipeButtonsCallback
import swipeactions.SwipeActionListener

class ContentViewListFragment : ContentFragment(R.layout.fragment_content_view_list) {

    /**
     * Reads through the view binding, so it is only valid while the view exists.
     */
    override fun getHeader(): ContentHeader = binding.headerView

    private val binding by viewBinding(FragmentContentViewListBinding::bind)

    private val viewModel by viewModel<ContentListViewModel>()
    private val session = injectSession()

    /**
     * Set when listState emits AdapterReady and kept across view recreation; reattached at the end
     * of onViewCreated and cleared in onDestroy.
     */
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Receives the button taps from SwipeButtonsCallback; every handler returns early unless the
     * swiped row holds a TaskItem.
     */
    private val swipeCallback = object : SwipeActionListener {
        override fun onMoreClicked(viewHolder: ItemViewHolder) {
            if (viewHolder.item !is ContentListAdapterItem.TaskItem) return
            val adapter = (viewHolder as RecyclerView.ViewHolder).bindingAdapter as ContentListAdapter
            val item = viewHolder.item as ContentListAdapterItem.TaskItem

            // True only when the signed-in account is not already an executor of the task; the
            // cast assumes the account flow holds a UserDetailModel.
            val showAssignMenu =
                !item.task.hasExecutorWithId((session.value.accountFlow.value as UserDetailModel).id)

            findNavController().navigate(
                R.id.action_ContentViewListFragment_to_contentListActionDialog,
                bundleOf("taskId" to item.task.id, "showAssignMenu" to showAssignMenu)
            )
            // Registered after navigating, and again on every More tap, so the closure always acts
            // on the item and holder from the latest tap; the same string is both the request key
            // and the bundle key.
            setFragmentResultListener("ContentListActionDialogFragmentRESULT_KEY") { _, bundle ->
                val action = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("ContentListActionDialogFragmentRESULT_KEY", Action::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<android.os.Parcelable>("ContentListActionDialogFragmentRESULT_KEY") as? Action
                }
                when (action) {
                    Action.Assign -> {
                        // Adds the current user as an executor and, on success, appends the
                        // returned executor to the task's list only when that list is actually
                        // mutable.
                        viewLifecycleOwner.lifecycleScope.launch {
                            val request = CreateExecutorRequest(
                                item.task.id,
                                (session.value.accountFlow.value as UserDetailModel).id
                            )
                            val result = viewModel.tasksRepository.api.taskExecutorCreate(request)
                            if (result.isSuccess) {
                                (item.task.executors as MutableList?)?.add(result.getDataOrThrow())
                            }
                            // The holder may have been recycled for another row while the request
                            // ran, so it is refreshed and rebound only if it still shows this
                            // item.
                            if (viewHolder.item == item) {
                                val holder = viewHolder as RecyclerView.ViewHolder
                                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                                (viewHolder as ContentListAdapter.TaskViewHolder)
                                    .bind(ContentListAdapterItem.TaskItem(item.task))
                            }
                        }
                    }
                    Action.Link -> {
                        // The link is built from the task id and the current team id; the toast is
                        // shown from the completion callback.
                        requireContext().copyLink(item.task.id, session.value.currentTeamId) {
                            Toast.makeText(requireContext(), getString(R.string.txt_link_copied), Toast.LENGTH_SHORT).show()
                        }
                    }
                    Action.Copy -> {
                        lifecycleScope.launch {
                            // Cloning uses taskId, not id, and runs in the fragment's scope rather
                            // than the view's; a failed clone ends with an error toast.
                            val result = viewModel.tasksRepository.api.taskClone(item.task.taskId)
                            if (!result.isSuccess) {
                                handleError(result)
                                return@launch
                            }
                            val copy = ContentListAdapterItem.TaskItem(result.getDataOrThrow())
                            val items = adapter.snapshot().items.toMutableList()
                            // Inserts the copy right above the original: with the original at 3,
                            // the copy goes to 3 and the original moves to 4. The list is rebuilt
                            // from the loaded snapshot as fixed paging data.
                            items.add(items.indexOf(item), copy)
                            adapter.submitData(PagingData.from(items))
                        }
                    }
                    Action.Archive -> {
                        onArchiveClicked(viewHolder)
                    }
                    Action.Open -> {
                        openTaskInfo(item.task, session.value.currentTeamId)
                    }
                    else -> {}
                }
            }
        }

        // Archives through the view model by taskId and removes the row only on success.
        override fun onArchiveClicked(viewHolder: ItemViewHolder) {
            if (viewHolder.item !is ContentListAdapterItem.TaskItem) return

            val item = viewHolder.item as ContentListAdapterItem.TaskItem
            val adapter = (viewHolder as RecyclerView.ViewHolder).bindingAdapter as ContentListAdapter

            lifecycleScope.launch {
                // On failure the row is left as it was and no message is shown. On success the
                // row leaves: the list is rebuilt from the loaded snapshot without it, as a copy
                // is put in.
                val result = viewModel.archiveTasks(item.task.taskId)
                if (result.isSuccess) {
                    // List minus removes only the first element equal to item, so a duplicate
                    // entry would stay in the list.
                    adapter.submitData(PagingData.from(adapter.snapshot().items - item))
                }
            }
        }

        // Marks the task done through the view model. On success it rebinds the holder with the
        // returned task, but only if the holder still shows the same item. On failure it shows a
        // toast.
        override fun onDoneClicked(viewHolder: ItemViewHolder) {
            if (viewHolder.item !is ContentListAdapterItem.TaskItem) return

            val item = viewHolder.item as ContentListAdapterItem.TaskItem

            lifecycleScope.launch {
                val result = viewModel.completeTask(item.task)
                if (result.isSuccess) {
                    if (viewHolder.item == item) (viewHolder as ContentListAdapter.TaskViewHolder)
                        .bind(ContentListAdapterItem.TaskItem(result.getDataOrThrow()))
                } else handleError(result)
            }
        }
    }

    /**
     * Loading here rather than in onViewCreated means it runs once per fragment instance, not
     * again after a view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            load()
        }
    }

    /**
     * Detaches every child adapter and cancels its job, then drops the reference so a destroyed
     * fragment keeps no adapters.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(concatAdapter) {
            if (this != null) {
                adapters.forEach {
                    removeAdapter(it)
                    (it as ContentListAdapter).job?.cancel()
                }
            }
        }
        concatAdapter = null
    }

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.swipeRefreshLayout) {
            // Starts the spinner 1.1 diameters above the top edge so it stays hidden until the
            // user pulls.
            setProgressViewOffset(
                false, -(progressCircleDiameter * 1.1).toInt(), progressViewEndOffset
            )
            // The spinner is turned off later by AdapterReady, by a NotLoading refresh state, or
            // by handleError.
            setOnRefreshListener {
                refreshAggregationInfo()
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val touchHelper = ItemTouchHelper(SwipeButtonsCallback(swipeCallback, requireContext()))
            touchHelper.attachToRecyclerView(binding.recyclerView)
            // Spacing values are given in dp and converted to pixels before the decoration gets
            // them.
            addItemDecoration(EdgeSpacingDecoration(dpToPx(4), dpToPx(2)))
        }

        // Idle is ignored. AdapterReady installs the adapter and hooks load-state listeners on
        // each child. RefreshRequested triggers a paging refresh on every child currently in the
        // concat adapter.
        viewModel.listState.onEach { state ->
            if (state != Idle) {
                if (state is AdapterReady) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.recyclerView.adapter = state.adapter
                    concatAdapter = state.adapter
                    state.adapter.adapters.forEach {
                        val adapter = it as ContentListAdapter
                        // Only the source refresh state is checked. An error whose cause is a
                        // ForbiddenException shows its resource error. An EmptyColumnException
                        // drops that child from the list. Any other error is ignored here.
                        adapter.addLoadStateListener { loadStates ->
                            with(loadStates.source.refresh) {
                                if (this is LoadState.NotLoading) {
                                    binding.swipeRefreshLayout.isRefreshing = false
                                }
                                if (this is LoadState.Error) {
                                    when (val throwable = error) {
                                        is ForbiddenException -> handleError(throwable.resource)
                                        is EmptyColumnException -> {
                                            concatAdapter?.removeAdapter(adapter)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (state is RefreshRequested) {
                    concatAdapter?.adapters?.forEach {
                        (it as ContentListAdapter).refresh()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The events flow is collected only while the view is resumed, and collection restarts
        // from a fresh getEvents call on each resume.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getEvents().onEach { event ->
                    logDebug("next event: $event")
                    when (event) {
                        is TaskListState.TaskClick -> openTaskInfo(event.taskModel, session.value.currentTeamId)
                        TaskListState.Initial -> {}
                        is TaskListState.DeadlineClick -> logDebug("deadline click")
                        else -> {}
                    }
                }.launchIn(this)
            }
        }

        // Errors are debounced so a burst of failures shows a single toast
        viewLifecycleOwner.lifecycleScope.launch {
            // debounce emits an error only once 5 seconds pass with no newer one, so errors at 0s,
            // 1s and 2s give one toast for the last error at 7s.
            viewModel.eventFlow.filterNotNull().debounce(5.seconds).collectLatest(::handleError)
        }

        // Null on first creation; after a view recreation the retained adapter is put back at
        // once, without waiting for listState to emit again.
        with(concatAdapter) {
            if (this != null) {
                binding.recyclerView.adapter = this
            }
        }
    }

    private fun refreshAggregationInfo() {
        viewModel.refreshAggregationInfo()
    }

    /**
     * Always stops the refresh spinner, but shows a toast only when the resource is an error; its
     * message may be null if the error is absent.
     */
    private fun handleError(resource: Resource<*>) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (resource.isError) {
            Toast.makeText(
                requireContext(),
                resource.error?.toMessage(),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
