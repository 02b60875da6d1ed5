/*
 * Backs the main screen's drawer and navigation. getProjectList loads one level of a folder tree
 * through the project API, stores it in an ItemCollector keyed by parent id and publishes a
 * snapshot of every stored level as a MenuState on a StateFlow. Other methods load the team list
 * and the current team, and turn a task view's details into a NavData target. Network work runs on
 * Dispatchers.IO in viewModelScope, and failure messages go to errorChannel, which the drawer
 * reads through errorState with nulls dropped.
 */
package com.app.shtab.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist.model.ChecklistItem
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.AppBus
import com.app.shtab.di.session.injectSession
import com.app.shtab.di.session.injectSessionManager
import com.app.shtab.domain.enums.MenuDrawerItem
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import org.koin.core.component.KoinComponent
import project.ProjectApi
import project.SubtaskFilter
import app.session.TaskFilterStateHolder
import app.models.TaskViewResponse
import app.team.TeamModel

class MainViewModel(
    bus: AppBus,
    private val api: ProjectApi,
    filter: SubtaskFilter,
    private val teamRepository: TeamRepository
) : ViewModel(), KoinComponent {

    /**
     * items maps a parent id to its children, with root-level items under -1 (rootParentId);
     * Loading carries an empty map.
     */
    sealed class MenuState(open val items: Map<Int, List<ChecklistItem>>) {
        /** The drawer's name for the items by parent. */
        fun getMenuMap(): Map<Int, List<ChecklistItem>> = items

        data object Loading : MenuState(emptyMap())
        data class RootMenu(override val items: Map<Int, List<ChecklistItem>>) :
            MenuState(items)

        /**
         * parentId is the folder whose children the call just stored, and expandOnAdded is passed
         * through unchanged from getProjectList.
         */
        data class DetailsMenu(
            override val items: Map<Int, List<ChecklistItem>>,
            val parentId: Int,
            val expandOnAdded: Boolean
        ) : MenuState(items) {
            // The drawer's names: the folder the children belong to, and whether to open it.
            val itemId: Int get() = parentId
            val isSelected: Boolean get() = expandOnAdded
        }
    }

    /**
     * Set only inside getProjectList, so reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collector: ItemCollector
        private set

    private val teamState = injectSessionManager()

    /**
     * With no replay and no buffer, a message emitted while nothing is collecting is dropped.
     */
    private val errorChannel = MutableSharedFlow<String?>()
    val errorFlow = errorChannel.asSharedFlow()

    private val menuState: MutableStateFlow<MenuState> = MutableStateFlow(MenuState.Loading)
    val menu = menuState.asStateFlow()

    private val teamListState: MutableStateFlow<List<TeamModel>> = MutableStateFlow(emptyList())
    val teamList = teamListState.asStateFlow()

    val drawerItemEvent = MutableLiveData<MenuDrawerItem>()

    val navigationEvent = MutableLiveData<TeamModel>()

    /**
     * Starts on MyTasks with clearBackStack false, unlike the NavData default of true.
     */
    val navDataState: MutableStateFlow<NavData> =
        MutableStateFlow(NavData(ViewType.MyTasks(), false))

    // Key under which the root level items are stored in the collector
    private val rootParentId = -1

    init {
        injectSession()
    }

    fun getProjectList(
        parentId: Int,
        parent: Int? = null,
        expandOnAdded: Boolean = true
    ) {
        // The handler cannot suspend, so it launches a new coroutine to put the exception's
        // message on the error flow.
        val errorHandler = CoroutineExceptionHandler { _, it ->
            it.printStackTrace()
            viewModelScope.launch { errorChannel.emit(it.message) }
        }
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // State objects already emitted hold a copy of this map, so clearing it leaves their
            // items as they are.
            synchronized(this@MainViewModel) {
                // A collector is kept only while getProjectList is called with the same parentId.
                // A call with a different id clears the stored levels and starts an empty one, so
                // one menu never mixes levels loaded under two ids.
                if (!::collector.isInitialized) {
                    collector = ItemCollector(parentId)
                } else if (collector.parentId != parentId) {
                    collector.items.clear()
                    collector = ItemCollector(parentId)
                }
            }
            // Always asks for page 1 with at most 20 items, so deeper items are never loaded. A
            // root request sends the text "null" as parent.
            val map = mapOf(
                "page" to "1",
                "parent" to (parent?.toString() ?: "null"),
                "limit" to "20",
                "favorite" to false.toString()
            )
            val response = api.dataSource.getProjectList(parentId, map)
            // An empty menu is only reported, loading goes on
            runCatching {
                if (response.getDataOrThrow().resultsSafe.isEmpty()) {
                    throw Exception("Empty root menu : $map        ${response.getDataOrThrow().resultsSafe}")
                }
            }.onFailure { Logger.error(it) }
            if (response.isSuccess()) {
                val responseBody = response.getDataOrThrow()
                // The write and the toMap copy share the lock, so a snapshot cannot see another
                // load half-written. Example: after the root load and then parent 5, the state is
                // DetailsMenu({-1: roots, 5: children}, 5, expandOnAdded).
                val newMap = synchronized(this@MainViewModel) { if (parent == null) {
                    collector.items[rootParentId] = responseBody.resultsSafe
                    MenuState.RootMenu(collector.items.toMap())
                } else {
                    collector.items[parent] = responseBody.resultsSafe
                    MenuState.DetailsMenu(collector.items.toMap(), parent, expandOnAdded)
                } }
                menuState.value = newMap
            }
            // Only these statuses report an error, and only when the response carries a non-null
            // message.
            if (response.isError() || response.isForbidden() || response.isBadRequest()) {
                response.message?.let {
                    errorChannel.emit(it)
                }
            }
        }
    }

    /** The error handler's way to the error flow; the handler cannot suspend, so it launches. */
    fun emitError(message: String?) {
        viewModelScope.launch { errorChannel.emit(message) }
    }

    /**
     * Reads the current team id from the session state at call time. A failed fetch comes out of
     * getDataOrThrow as an exception to the caller.
     */
    suspend fun getTeam(): TeamModel = withContext(Dispatchers.IO) {
        val teamId = teamState.value.currentTeamId
        teamRepository.fetchTeam(teamId).getDataOrThrow()
    }

    /** The signed-in user's profile, for the analytics and the bottom bar's avatar. */
    fun getUserProfile() = api.dataSource.userProfileRequest()

    /**
     * The LinkedHashMap keeps levels in the order they were first stored. parentId records the id
     * the collector was created for.
     */
    class ItemCollector(val parentId: Int) {
        val items = LinkedHashMap<Int, List<ChecklistItem>>()
    }

    fun handleTaskDetails(
        taskId: Int,
        expandOnAdded: Boolean,
        projectId: Int
    ) {
        val errorHandler = MainExceptionHandler(this)
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val response = api.dataSource.getTaskViewDetails(taskId, projectId)
            if (response.isSuccess()) {
                response.getDataOrThrow().apply {
                    getTaskViewResponse(
                        this, expandOnAdded
                    )
                }
            }
        }
    }

    /**
     * The filter state is changed before NavData is published, so anything reacting to
     * navDataState already sees the new filter.
     */
    private fun getTaskViewResponse(modelResponse: TaskViewResponse, expandOnAdded: Boolean) {
        val data = ViewType.SavedView.Factory.create(modelResponse)
        teamState.value.applyFilter(data)
        navDataState.update {
            NavData(data, expandOnAdded)
        }
    }

    data class NavData(
        val viewType: ViewType = ViewType.MyTasks(),
        val clearBackStack: Boolean = true
    )

    // The drawer reads the menu, the teams, the errors and the navigation target under these
    // names, and keeps the section it shows and the team chosen in it here.
    val menuData = menu
    val teams = teamList
    val errorState = errorFlow.filterNotNull()
    val currentViewType = navDataState
    /**
     * Reads teamState.value on every access rather than keeping one holder.
     */
    val sessionManager: TaskFilterStateHolder get() = teamState.value
    /**
     * The drawer starts on FOLDERS until setLastMenuItem is called.
     */
    val lastMenuItem = MutableLiveData(MenuDrawerItem.FOLDERS)
    val selectedTeam = MutableLiveData<TeamModel>()

    fun setLastMenuItem(item: MenuDrawerItem) {
        lastMenuItem.value = item
    }

    /** A team's root folders and views, or a folder's children. */
    fun getViewTypeTree(teamId: Int, parent: Int? = null) = getProjectList(teamId, parent)

    /**
     * Loads a folder's children into a DetailsMenu that carries the caller's expandOnAdded flag.
     */
    fun getViewTypeById(teamId: Int, parent: Int, expandOnAdded: Boolean) = getProjectList(teamId, parent, expandOnAdded)

    /** Opens a view of the team: its details decide the screen. */
    fun onViewType(teamId: Int, isSelectView: Boolean, viewId: Int) = handleTaskDetails(teamId, isSelectView, viewId)

    fun getTeams() = updateTeamList()

    /**
     * A team chosen in the drawer wins. Otherwise the current team is fetched, and any failure
     * becomes null.
     */
    suspend fun getSelectedTeam(): TeamModel? = selectedTeam.value ?: runCatching { getTeam() }.getOrNull()

    fun selectDrawerItem(item: MenuDrawerItem) {
        drawerItemEvent.value = item
    }

    /**
     * collectLatest cancels work on an older emission when a new one arrives. Emissions that are
     * not successful are ignored, so the list keeps its last good value.
     */
    fun updateTeamList() {
        viewModelScope.launch(Dispatchers.IO) {
            teamRepository.fetchTeamList().collectLatest { resp ->
                if (resp.isSuccess()) {
                    teamListState.update { resp.getDataOrThrow() }
                }
            }
        }
    }
}
