/*
 * Drives a paged, column-grouped task list. load() watches the sort settings, the filter dialog
 * and the task filter, then rebuilds one paged adapter per column through LoadAction and
 * LoadFlowAction. Those adapters are joined and published in adapterState. Click and change
 * callbacks from the adapters go into uiState, and the task loader's results go out through
 * eventFlow. The action classes share this view model's repository, session values and the mutable
 * columns field.
 */
package com.app.shtab.ui.main.tasks.list

import usermodel.UserDetailModel as Account
import adapterstate.AdapterInitial
import adapterstate.TaskClickListener
import app.filter.AggregationInfoResponse
import androidx.lifecycle.ViewModel
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.Resource
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import app.model.status.Identifiable as Column
import app.model.status.StatusModel
import app.model.status.TaskModel
import com.app.shtab.ui.main.tasks.TaskLoaderImp
import com.app.shtab.ui.main.tasks.ViewType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import app.logging.Logger
import org.koin.core.component.KoinComponent
import app.tasks.query.TaskQueryBuilder
import app.ui.adapters.ValueSource
import app.ui.filter.FilterUseCase

class ContentListViewModel(
    val taskRepository: TaskRepository,
    repository: TeamRepository,
    val filterUseCase: FilterUseCase
) : ViewModel(), KoinComponent {

    private val sessionHolder = injectSession()
    val session get() = sessionHolder.value

    /**
     * Each lazy value is read from the session once, on first access, so later session changes are
     * not seen; a value of another type makes the cast throw ClassCastException.
     */
    val userId by lazy { (session.accountFlow.value as Account).id }

    val teamId by lazy { session.currentTeamId }

    val taskFilter by lazy { session.filterFlow.value as TaskFilter }

    val viewType by lazy { session.viewTypeFlow.value as ViewType }

    private val exceptionHandler = ExceptionHandler()

    /**
     * With no collector, emitted events are not kept. Once 16 emissions are waiting on a slow
     * collector, tryEmit returns false and the event is dropped.
     */
    private val events = MutableSharedFlow<Resource<*>?>(extraBufferCapacity = 16)

    val eventFlow = events.asSharedFlow()

    val adapterState = MutableStateFlow<Any>(AdapterInitial)

    val uiState = MutableStateFlow<TaskListState>(TaskListState.Initial)

    val taskListener: TaskClickListener = TaskListener(this)

    private class TaskListener(private val viewModel: ContentListViewModel) : TaskClickListener {

        override fun onTaskChanged(task: TaskModel) {
            // Any task change puts a fresh Empty state in place, whatever the task.
            viewModel.uiState.update { TaskListState.Empty() }
        }

        override fun onTaskClick(task: TaskModel) {
            viewModel.uiState.value = TaskListState.TaskClick(task)
        }

    }

    /**
     * Installed on the load and refresh coroutines, so uncaught failures there are logged instead
     * of reaching the thread's default handler.
     */
    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.errorThrowable(exception)
        }

    }

    /**
     * Aggregation info for the columns, overwritten by both LoadAction and
     * RefreshAggregationInfoAction; the last one to finish wins.
     */
    var columns = emptyList<AggregationInfoResponse>()

    /**
     * Forwards every resource the loader produces to eventFlow without suspending.
     */
    val taskLoader = TaskLoaderImp {
        events.tryEmit(it)
    }

    override fun onCleared() {
        Logger.debug("on cleared")
    }

    val tasksRepository: TaskRepository get() = taskRepository

    /** The list's adapter state: Initial, then Ready with the columns, Refresh when pulled. */
    val listState: StateFlow<Any> get() = adapterState

    /**
     * Builds the list's columns, one paged adapter each, and again whenever the grouping, the
     * sort or subtask settings or the dialog's filters change.
     */
    fun load() {
        // combine emits only after all three flows have a value, then again whenever any of them
        // changes. collectLatest cancels the running rebuild, including its inner collect, as soon
        // as newer settings arrive.
        viewModelScope.launch(exceptionHandler) {
            combine(session.sortState, filterUseCase.dialogState, session.filterFlow) { settings, state, filter ->
                Triple(settings, state, filter)
            }.collectLatest { (settings, state, filter) ->
                LoadFlowAction(this@ContentListViewModel)(LoadAction(this@ContentListViewModel)(settings, state, filter)).collect()
            }
        }
    }

    fun refreshAggregationInfo() {
        viewModelScope.launch(exceptionHandler) { RefreshAggregationInfoAction(this@ContentListViewModel)() }
    }

    fun getEvents(): StateFlow<TaskListState> {
        // The reset to Initial runs asynchronously, so a collector may first see the previous
        // state.
        viewModelScope.launch { GetEventsAction(this@ContentListViewModel)() }
        return uiState
    }

    suspend fun archiveTasks(taskId: Int) = ArchiveTasksAction(this, taskId)()

    suspend fun completeTask(task: TaskModel) = CompleteTaskAction(this, task)()

    /**
     * Loads one column's tasks page by page, using the key as a record offset.
     */
    class ContentListPagingSource(
        private val taskRepository: TaskRepository,
        private val column: ValueSource<*>,
        private val context: AggregationInfoResponse
    ) : PagingSource<Int, ListItem>(), KoinComponent {

        private val session = injectSession()

        private val viewType = session.value.viewTypeFlow.value as ViewType

        // Returning null makes a refresh start over from the first page, which also brings back
        // the group header.
        override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? {
            return null
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
            // A null key means the first page, fetched from offset 0.
            val request = TaskQueryBuilder(column).buildRequest(params.key ?: 0)
            val response = taskRepository.api.getTaskList(
                request.url,
                params = request.params
            )

            if (response.isSuccess()) {
                val resultPage = response.getDataOrThrow() as PageWrapper<*>
                val resultsSafe = resultPage.resultsSafe
                // A non-empty page advances the offset by 10, so key 20 gives next key 30; an
                // empty page ends the paging.
                val nextPage = if (resultsSafe.isNotEmpty()) {
                    val nextOffset = (params.key ?: 0) + 10
                    nextOffset
                } else null

                // Only a status column whose first page is empty fails, with EmptyColumnException;
                // other empty columns still show their header.
                return if ((column is StatusModel) && resultsSafe.isEmpty()
                    && params.key == null
                ) {
                    LoadResult.Error(EmptyColumnException())
                } else {
                    val itemList = resultsSafe.map { item ->
                        ListItem.TaskItem(item as TaskModel)
                    }

                    val result = buildList<ListItem> {
                        // The header is added only on the first page, so it appears once at the
                        // top of the column.
                        if (params.key == null) {
                            add(ListItem.TaskGroupHeader(column as Column, context))
                            addAll(itemList)
                        } else {
                            addAll(itemList)
                        }
                    }

                    Logger.debug("next key is $nextPage")

                    LoadResult.Page(
                        data = result,
                        prevKey = null,
                        nextKey = nextPage
                    )
                }
            } else {
                // Every unsuccessful response, whatever its cause, becomes a ForbiddenException
                // carrying the response.
                return LoadResult.Error(ForbiddenException(response))
            }
        }

    }

}
