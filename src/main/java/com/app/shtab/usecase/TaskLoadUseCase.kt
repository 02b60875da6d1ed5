/*
 * Loads, reorders and archives the tasks of one board column, chosen by filterAdapterItem, and
 * publishes the outcome as ListState values on resultState. load collects pageRange: it fetches
 * page 0 at start, then fetches again whenever onItemShown reports that the last item has been
 * reached. Each page goes through loadNextImpl, which also keeps resultCount as a running total.
 * Sorting and column archiving first call the server and, only on success, reload page 0. Task
 * archiving and status deletion emit a new state instead of reloading, and all of this network
 * work runs on Dispatchers.Default in a scope the caller supplies.
 */
package com.app.shtab.usecase

import app.ui.adapters.ValueSource
import androidx.lifecycle.LifecycleCoroutineScope
import tasks.TaskArchiveBody as ArchiveBody
import models.ArchiveStatusBody
import models.ArchiveViewBody
import app.model.status.BaseStatusModel
import app.model.status.ColumnSortingBody
import app.model.status.Subtask
import app.tasks.model.ListState
import query.PageRange
import query.ResultComparator
import app.tasks.query.TaskQueryBuilder
import app.task.update.TaskUpdateModel
import app.logging.Logger
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.isNoContent
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One instance serves one column, and its repository is taken lazily from Koin on first use.
 */
class TaskLoadUseCase(
    val filterAdapterItem: ValueSource<*>
) : KoinComponent {

    private val repository by inject<TaskRepository>()
    private val session by injectSession()

    /**
     * Holds the last position reported by onItemShown; load drops this starting value, so only
     * later reports can trigger a fetch.
     */
    private val pageRange = MutableStateFlow(
        PageRange(0, 0)
    )
    /**
     * Starts as Initial and goes back to Initial when a collector of getResultFlow stops.
     */
    private val resultState = MutableStateFlow<ListState>(ListState.Initial)
    private val resultCount = MutableStateFlow<Int>(0)

    /**
     * On success this page's sorted items replace the column state; a failed result or a thrown
     * exception leaves both resultState and resultCount unchanged.
     */
    private suspend fun loadNextImpl(page: Int) {
        try {
            val requestModel = TaskQueryBuilder(filterAdapterItem).buildRequest(page)
            val result = repository.mobileApiDataSource.getTaskList(
                url = requestModel.url,
                params = requestModel.params
            )
            Logger.debug("load with request: $requestModel")
            if (result.isSuccess()) {
                // A missing body or result list still yields a Loaded state with no items, so page
                // 0 then sets the count to zero.
                val items = result.data?.resultsSafe?.sortedWith(ResultComparator()) ?: emptyList()
                val newState = ListState.Loaded(filterAdapterItem, items, page)
                resultState.emit(newState)
                // The column's count: the first page's tasks, then each later page's added to it.
                resultCount.emit(if (page == 0) newState.items.size else resultCount.value + newState.items.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applySorting(scope: LifecycleCoroutineScope, orderField: String) {
        scope.launch(Dispatchers.Default) {
            val requestModel = TaskQueryBuilder(filterAdapterItem).buildRequest(0)
            // The session's current view type becomes the page name that the sorting body sends.
            val viewType = session.viewTypeFlow.value.let {
                when (it) {
                    is ViewType.AllInOne -> "all_in_one"
                    is ViewType.MyTasks -> "my_tasks"
                    is ViewType.SavedView -> "view"
                }
            }
            val columnSorting = ColumnSortingBody(
                objectName = filterAdapterItem.type,
                objectValue = "${filterAdapterItem.value}",
                ordering = orderField,
                page = viewType
            )
            val result = repository.mobileApiDataSource.updateColumnSorting(
                session.currentTeamId,
                requestModel.params,
                body = columnSorting
            )
            // On success the column is fetched again from page 0, so the new ordering is shown.
            if (result.isSuccess()) {
                reloadColumn(scope)
            }
        }
    }

    fun archiveColumnTasks(scope: LifecycleCoroutineScope) {
        scope.launch(Dispatchers.Default) {
            val params = session.sortState.value.toStringMap()
            val clientId = session.currentTeamId
            val userId = session.accountFlow.value.id
            val queryBuilder = mutableMapOf<String, String>()
            queryBuilder.putAll(params)
            queryBuilder["ordering"] = "order"
            // Only status columns add a status filter: a value of 0 is sent as
            // status__isnull=true, and any other value as status=value.
            when (filterAdapterItem) {
                is BaseStatusModel -> {
                    if (filterAdapterItem.value == 0)
                        queryBuilder["status__isnull"] = "true"
                    else
                        queryBuilder["status"] = "${filterAdapterItem.value}"
                }
            }
            // The same zero rule applies to the body, where 0 becomes a null objectValue.
            val value = when (filterAdapterItem.value) {
                0 -> null
                else -> filterAdapterItem.value
            }
            val viewType = session.viewTypeFlow.value
            // AllInOne sends only the sort-state query. MyTasks adds the team and my_tasks
            // filters, and SavedView adds datasource and views and sends an ArchiveViewBody that
            // carries the view id.
            val body: ArchiveBody = when (viewType) {
                is ViewType.AllInOne -> ArchiveStatusBody(
                    objectValue = value,
                    page = viewType.getViewType(),
                    objectName = filterAdapterItem.type
                )
                is ViewType.MyTasks -> {
                    queryBuilder["team"] = "$clientId"
                    queryBuilder["my_tasks"] = "$userId"
                    ArchiveStatusBody(
                        objectValue = value,
                        page = viewType.getViewType(),
                        objectName = filterAdapterItem.type
                    )
                }
                is ViewType.SavedView -> {
                    queryBuilder["datasource"] = "${viewType.groupId}"
                    queryBuilder["views"] = "${viewType.viewId}"
                    ArchiveViewBody(
                        page = viewType.getViewType(),
                        view = viewType.viewId,
                        objectName = filterAdapterItem.type,
                        objectValue = value
                    )
                }
            }
            val result = repository.mobileApiDataSource.archiveTasks(
                clientId,
                queryBuilder,
                body
            )
            if (result.isSuccess()) {
                reloadColumn(scope)
            }
        }
    }


    fun archiveTask(scope: LifecycleCoroutineScope, task: Subtask) {
        scope.launch(Dispatchers.Default) {
            val body = TaskUpdateModel(archived = true)
            val result = repository.mobileApiDataSource.patchTask(id = task.id, body = body)
            if (result.isSuccess()) {
                // Only the archived task leaves the column, through RemoveItemColumn; nothing is
                // reloaded and resultCount is not changed.
                resultState.emit(ListState.RemoveItemColumn(task.id))
            }
        }
    }


    /** The column's states as they come, for its header's count. */
    val listState: Flow<ListState> get() = resultState

    /** How many tasks the pages loaded so far brought. */
    val count: Int get() = resultCount.value

    fun getResultFlow(): Flow<ListState> {
        // A StateFlow never completes by itself, so this reset runs when the collector is
        // cancelled, and the next collector starts from Initial.
        return resultState.asStateFlow().onCompletion {
            resultState.update { ListState.Initial }
        }
    }

    fun load(scope: CoroutineScope) {
        val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        scope.launch(Dispatchers.Default + handler) {
            // onStart loads page 0 before the StateFlow delivers its current value, and drop(1)
            // discards that value so the start does not count as a scroll report.
            pageRange
                .onStart { loadNextImpl(0) }
                .drop(1)
                .collect { range ->
                    if (range.first > range.last) {
                        // Fires only when the reported start is past the end. For example,
                        // position 9 of 10 items gives PageRange(10, 9) and loads, while position
                        // 8 gives (9, 9) and loads nothing. The page passed is the current state's
                        // code plus 10.
                        loadNextImpl(resultState.value.code + 10)
                    }
                }
        }
    }

    /**
     * Called as the column shows the task at position of the count loaded: showing the last one
     * asks load for the next page.
     */
    fun onItemShown(position: Int, count: Int) {
        // Builds the range that load compares: the start is the position after the one shown, and
        // the end is the last index.
        pageRange.value = PageRange(position + 1, count - 1)
    }

    /**
     * Fetching page 0 replaces the column state and restarts the running count.
     */
    fun reloadColumn(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            loadNextImpl(page = 0)
        }
    }

    /**
     * Acts only for a status column inside a saved view; in any other case nothing is sent.
     */
    fun removeStatusColumn(scope: LifecycleCoroutineScope) {
        val viewType = session.viewTypeFlow.value
        if (viewType is ViewType.SavedView) {
            if (filterAdapterItem is BaseStatusModel) {
                scope.launch(Dispatchers.Default) {
                    val result = repository.mobileApiDataSource.deleteStatus(
                        session.currentTeamId,
                        viewType.viewId,
                        filterAdapterItem.code
                    )
                    // A no-content reply also counts as success, and the column then gets an
                    // Idle(0) state.
                    if (result.isSuccess() || result.isNoContent()) {
                        resultState.emit(ListState.Idle(0))
                    }
                }
            }
        }
    }
}
