/*
 * Holds the task board's screen state and passes the user's task actions to the repository and API
 * data source. onCreate combines the session's view, filter and sort flows with the filter dialog
 * state. Each change rebuilds the query params and aggregates, loads the groups through the task
 * loader and publishes them as TasksState.Initial in filterState, which uiState, viewState and
 * taskLockState all expose. Fire-and-forget actions run on the IO dispatcher, report results
 * through their own shared flows and send failure messages to errorFlow, while suspending actions
 * return a Resource to the caller. Until onCreate runs, the state stays Empty.
 */
package com.app.shtab.ui.main.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errors.toMessage
import app.task.model.TaskBlockedModel
import app.task.model.TaskConnectionModel
import app.task.model.TaskConnectionResponse
import app.model.status.Task2
import app.filter.AggregationInfoResponse
import com.google.gson.Gson as JsonConverter
import app.tasklabel.TaskLabelUpdate
import app.tasks.query.BaseParams
import app.logging.Logger
import tasks.TaskExecutorCreate
import app.task.responsible.TaskResponsibleCreate
import app.ui.filter.FilterUseCase
import app.util.ResultPair
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.ChangePositionBuilder
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.ui.dialogs.filter.FilterDialogState
import com.app.shtab.usecase.AggregationHandler
import com.app.shtab.usecase.TaskLoadUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import usermodel.UserDetailModel

class TaskViewModel(
	val repository: TaskRepository,
	teamRepository: TeamRepository,
	apiDataSource: MobileApiDataSource,
	val settings: FilterUseCase,
) : ViewModel(), KoinComponent {

	/**
	 * Handles an exception only by printing its stack trace, and registers under whatever context
	 * key it is given.
	 */
	private class PrintStackTraceHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			exception.printStackTrace()
		}
	}

	/**
	 * The session comes through Koin, and getKoin below points that lookup at the global Koin
	 * context.
	 */
	val session by injectSession()

	/**
	 * Load errors arrive as a resource that may be null, and a null resource or error sends a null
	 * message to errorFlow. The message is emitted from a new coroutine because the callback
	 * itself cannot suspend. errorChannel is declared further down but is only read when the
	 * callback runs.
	 */
	private val taskLoader = TaskLoaderImp(
		errorCallback = { resource ->
			Logger.debug(resource?.error?.toMessage())
			viewModelScope.launch { errorChannel.emit(resource?.error?.toMessage()) }
		}
	)

	/** Errors */
	private val errorChannel = MutableSharedFlow<String?>()
	/**
	 * With no replay or buffer, messages emitted while nothing collects errorFlow are dropped, and
	 * emit waits for collectors that are slow.
	 */
	val errorFlow = errorChannel.asSharedFlow()

	/**
	 * Starts as Empty, and each group emission in onCreateTabs replaces it with a new Initial.
	 */
	private val filterState = MutableStateFlow<TasksState>(TasksState.Empty)
	val uiState: StateFlow<TasksState> = filterState.asStateFlow()


	/**
	 * excludeList; the last list is replayed, as the dialog that asks for it collects only once resumed and a quick
	 * answer comes before that; a new request drops it, so a dialog gets only the list asked for it.
	 */
	private val excludeListChannel = MutableSharedFlow<List<Task2>>(replay = 1)
	val excludeListFlow = excludeListChannel.asSharedFlow()
	/**
	 * Tracks the running exclude-list request so that the next request can cancel it.
	 */
	private var excludeListJob: Job? = null

	/** taskLock */
	private val taskLockChannel = MutableSharedFlow<ResultPair<TaskConnectionResponse, Task2?>>()
	/**
	 * Emits the created lock as parsed from the response, paired with the block passed to
	 * taskBlockCreateLock.
	 */
	val taskLockFlow = taskLockChannel.asSharedFlow()

	/** taskDelete */
	private val taskDeleteChannel = MutableSharedFlow<TaskBlockedModel>()
	val taskDeleteFlow = taskDeleteChannel.asSharedFlow()

	/** The board's columns as built last; the board removes columns from it. */
	val taskLockState: MutableStateFlow<TasksState> get() = filterState

	val viewState: StateFlow<TasksState> get() = uiState

	/**
	 * Builds the board's columns now and again whenever the view, the grouping, the sort or
	 * subtask settings or the dialog's filters change; a change cancels the previous build.
	 */
	fun onCreate() {
		viewModelScope.launch {
			// Only the dialog state is passed on. The other three flows just trigger a rebuild,
			// and their current values are read from the session later. combine emits only after
			// all four flows have produced a value.
			combine(session.viewTypeFlow, session.filterFlow, session.sortState, settings.dialogState) { _, _, _, state -> state }
				.collectLatest { state -> onCreateTabs(createInitialParams(state)).collect() }
		}
	}

	/** Makes the signed-in user an executor of the task (card menu "assign to me"). */
	suspend fun assignToMe(taskId: Int) = createTaskExecutor(taskId)

	init {
		// handler is created but never attached to a scope
		PrintStackTraceHandler(CoroutineExceptionHandler)
	}

	/**
	 * Requires accountFlow to hold a UserDetailModel at call time, otherwise the cast throws to
	 * the caller.
	 */
	suspend fun createTaskExecutor(taskId: Int) =
		TaskExecutorCreate(
			task = taskId,
			executor = (session.accountFlow.value as UserDetailModel).id
		).let { repository.apiDataSource.taskExecutorCreate(it) }

	fun changeTaskPosition(pk: Int, builder: ChangePositionBuilder) {
		// A thrown exception becomes its message on errorFlow. The emit runs in a new coroutine
		// because the handler cannot suspend, and the handlers in the methods below work the same
		// way.
		val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
			viewModelScope.launch {
				errorChannel.emit(throwable.message)
			}
		}
		viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
			val res = repository.apiDataSource.changeTaskPosition(pk, builder)
			if (res.isSuccess) {
			}
			// Only these three statuses send a message, and only when the server supplied one.
			if (res.isError || res.isForbidden || res.isBadRequest) {
				res.message?.let { errorChannel.emit(it) }
			}
		}
	}

	fun getTaskExcludeList(blockId: Int, action: String) {
		val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
			viewModelScope.launch {
				errorChannel.emit(throwable.message)
			}
		}
		// Suppose block 3's request is still running when block 5 is asked for. The block 3 job is
		// cancelled and its replayed list is cleared, so only block 5's list reaches the dialog.
		excludeListJob?.cancel()
		excludeListChannel.resetReplayCache()
		excludeListJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
			val res = repository.apiDataSource.getTaskExcludeList(session.currentTeamId, blockId, action)
			if (res.isSuccess) {
				// The list is emitted only on success, so a failed request leaves the replay cache
				// empty.
				excludeListChannel.emit(res.getDataOrThrow().resultsSafe)
			}
			if (res.isError || res.isForbidden || res.isBadRequest) {
				res.message?.let { errorChannel.emit(it) }
			}
		}
	}

	override fun getKoin(): Koin = GlobalContext.get()

	suspend fun patchTaskLabel(taskId: Int, label: TaskLabelUpdate): Resource<String> {
		// The repository result is destructured in status, data and message order and rebuilt as a
		// Resource with the same three values.
		val (status, data, message) = repository.patchTaskLabel(taskId, label)
		return Resource(status, data, message)
	}

	fun taskBlockCreateLock(revision: Int, taskConnection: TaskConnectionModel, taskBlock: Task2?) {
		val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
			viewModelScope.launch {
				errorChannel.emit(throwable.message)
			}
		}
		viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
			val res = repository.taskBlockCreateLock(revision, taskConnection)
			if (res.isSuccess) {
				// the response body is the created lock as JSON
				val blockInfo = res.data?.let { JsonConverter().fromJson(it, TaskConnectionResponse::class.java) }
				taskLockChannel.emit(ResultPair(blockInfo!!, taskBlock))
			}

			if (res.isError || res.isForbidden || res.isBadRequest) {
				res.message?.let { errorChannel.emit(it) }
			}
		}
	}

	fun taskBlockDeleteLock(revision: Int, pk: Int, taskLock: TaskBlockedModel) {
		val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
			viewModelScope.launch {
				errorChannel.emit(throwable.message)
			}
		}
		viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
			val res = repository.taskBlockDeleteLock(revision, pk)
			if (res.isSuccess) {
				// The lock passed in is emitted only after the server confirms the deletion, so
				// the collector receives the exact lock that was removed.
				taskDeleteChannel.emit(taskLock)
			}
			if (res.isError || res.isForbidden || res.isBadRequest) {
				res.message?.let { errorChannel.emit(it) }
			}
		}
	}

	suspend fun taskExecutorDelete(pk: Int, taskId: Int): Resource<String> {
		// A new Resource is built from the status, data and message of the repository result.
		val resource = repository.taskExecutorDelete(pk, taskId)
		return Resource(resource.status, resource.data, resource.message)
	}

	suspend fun taskResponsibleCreate(request: TaskResponsibleCreate): Resource<String> {
		val (status, data, message) = repository.taskResponsibleCreate(request)
		return Resource(status, data, message)
	}

	suspend fun taskResponsibleDelete(mTaskResponsible: Int, mTaskId: Int): Resource<String> {
		val resource = repository.taskResponsibleDelete(mTaskResponsible, mTaskId)
		return Resource(resource.status, resource.data, resource.message)
	}

	private suspend fun createInitialParams(
		filterDialogState: FilterDialogState,
	): Pair<BaseParams, List<AggregationInfoResponse>> {
		// Both casts assume that the session holds a UserDetailModel and a ViewType, and a
		// mismatch throws inside the onCreate collection.
		val baseParams = BaseParams(
			userId = (session.accountFlow.value as UserDetailModel).id,
			teamId = session.currentTeamId,
			filterDialogState = filterDialogState,
			viewType = session.viewTypeFlow.value as ViewType,
		)
		// Aggregates are fetched again on every rebuild, before any group loads, so each published
		// state pairs its groups with aggregates from the same trigger.
		val aggregates = AggregationHandler(session, repository, settings).loadAggregates()
		return baseParams to aggregates
	}

	private fun onCreateTabs(list: Pair<BaseParams, List<AggregationInfoResponse>>): Flow<*> {
		val baseParams = list.first
		val aggregates = list.second
		// The returned flow does nothing until onCreate collects it. Each emission maps every
		// group to a TaskLoadUseCase and replaces the whole state, so the board always shows the
		// latest complete set of groups.
		return taskLoader.loadTabs(baseParams, session.filterFlow.value as TaskFilter).onEach { groups ->
			val loaders = groups.map { TaskLoadUseCase(it) }
			filterState.value = TasksState.Initial(loaders, aggregates)
		}
	}
}
