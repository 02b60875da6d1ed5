/*
 * Checks the logic behind board and list columns without their screens. It covers
 * TaskQueryBuilder's request for a column, TaskLoaderImp's column list, TaskLoadUseCase's loading
 * and menu actions, AggregationHandler's counts, ContentListPagingSource's pages and the values
 * FilterViewModel offers. These objects read shared state from Koin: the filter and view type in
 * the SHTAB_SESSION scope, and FilterUseCase's selected filters. Each test therefore sets that
 * state before it builds a query or loader. Tasks are created on a local BackendServer through
 * MobileApiDataSource with the user as executor.
 */
package com.app.shtab.ui.main.tasks

import app.model.EmptyTaskItem
import app.model.TaskStageModel
import app.model.status.EmptyStatusModel
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import app.session.SessionRepository
import app.task.priority.TaskPriority
import app.tasklabel.EmptyTaskLabelModel
import app.tasklabel.TaskLabelModel
import app.tasks.model.ListState
import app.tasks.query.BaseParams
import app.tasks.query.TaskQueryBuilder
import app.ui.adapters.ValueSource
import app.ui.filter.FilterUseCase
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signInOnTeam
import com.app.shtab.ui.dialogs.filter.FilterType
import com.app.shtab.usecase.AggregationHandler
import com.app.shtab.usecase.TaskLoadUseCase
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import com.app.shtab.ui.dialogs.filter.FilterViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import androidx.paging.PagingSource
import app.filter.AggregationInfoResponse
import com.app.shtab.ui.main.tasks.list.ContentListViewModel
import com.app.shtab.ui.main.tasks.list.EmptyColumnException
import com.app.shtab.ui.main.tasks.list.ListItem
import server.BackendServer
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import org.robolectric.Robolectric

/**
 * The board's columns and each column's task query, with the app's modules and
 * session against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TaskColumnsTest {
    private val server = BackendServer()
    private lateinit var koin: Koin
    private var teamId = 0
    private var userId = 0

    @Before
    fun setUp() {
        koin = GlobalContext.get()
        ShtabSettings.baseUrl = server.start()
        teamId = server.signInOnTeam()
        // userId comes from currentTeam's id, and my_tasks params and executor columns are checked
        // against it.
        userId = ShtabSettings.currentTeam!!.id
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun api() = koin.get<MobileApiDataSource>()

    private fun session() = koin.getOrCreateScope("SHTAB_SESSION", named("SHTAB_SESSION")).get<SessionRepository>()

    /**
     * Changes FilterUseCase's current state in place and returns it, so later queries and column
     * lists see the selections.
     */
    private fun filters(vararg selected: Pair<FilterType, List<ValueSource<*>>>) =
        koin.get<FilterUseCase>().state.value.apply { selected.forEach { (type, items) -> setSelected(type, items) } }

    /**
     * offset is the start index passed to buildRequest.
     */
    private fun query(column: ValueSource<*>, offset: Int = 0) = TaskQueryBuilder(column).buildRequest(offset)

    private suspend fun task(name: String, extra: Map<String, Any> = emptyMap()): TaskModel {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        // The user is set as executor so my-tasks queries include the task. Map plus keeps the
        // right-hand value for a shared key, so extra can set status or override earlier entries.
        return api().createTask(teamId, mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "executors" to userId) + extra).data!!
    }

    private fun columns(filter: TaskFilter) = runBlocking {
        // The grouping is set in the session first, since the column list built below depends on
        // it.
        session().filter.value = filter
        val params = BaseParams(userId, teamId, koin.get<FilterUseCase>().state.value, session().viewType.value as ViewType)
        // Takes the first value emitted by loadTabs as the column list, and passes an empty
        // callback to the loader.
        TaskLoaderImp { }.loadTabs(params, filter).first()
    }

    @Test
    fun aStatusColumnOfMyTasksAsksForItsStatusPageByPage() {
        // Status 4 at offset 10 gives status=4, limit 10 and offset 10, plus my_tasks and team
        // because the session keeps its default view.
        val request = query(TaskStatusModel(4, "Doing", null, teamId, null, null), offset = 10)

        assertEquals("/api/tasks/list/$teamId/", request.url)
        assertEquals(
            mapOf(
                "status" to "4", "ordering" to "order", "my_tasks" to "$userId", "team" to "$teamId",
                "status__isnull" to "false", "archived" to "false", "limit" to "10", "use_offset" to "1",
                "dontShowSubtasks" to "true", "include_childs" to "false", "offset" to "10",
            ),
            request.params
        )
    }

    @Test
    fun theNoStatusColumnAsksForTasksWithoutStatusWhateverTheDialogChose() {
        // The dialog selects status 4 and Low priority: the no-status column keeps the priority
        // filter but sends status__isnull=true with no status key.
        filters(FilterType.STATUS to listOf(TaskStatusModel(4, "Doing", null, teamId, null, null)), FilterType.PRIORITY to listOf(TaskPriority.Low))

        val params = query(EmptyStatusModel.INSTANCE).params

        assertEquals("true", params["status__isnull"])
        assertFalse(params.containsKey("status"))
        assertEquals("low", params["priority"])
    }

    @Test
    fun eachGroupingAsksByItsOwnKeyAndItsEmptyColumnByZero() {
        val stage = TaskStageModel(9, "Dev", position = 1, is_break = false, order_by = null, color = null, comment = null, datasource = 1)
        val expected = listOf(
            Triple(TaskFilter.TASK_PRIORITY, TaskPriority.Critical, "critical"),
            Triple(TaskFilter.TASK_STAGE, stage, "9"),
            Triple(TaskFilter.TASK_STAGE, EmptyTaskItem, "0"),
            Triple(TaskFilter.TASK_LABEL, TaskLabelModel(11, "Bug"), "11"),
            Triple(TaskFilter.TASK_LABEL, EmptyTaskLabelModel, "0"),
            Triple(TaskFilter.TASK_EXECUTOR, MinimumUserModel(21, "Bo", null, "bo", null, null, "Bo"), "21"),
            Triple(TaskFilter.TASK_EXECUTOR, EmptyExecutorModel(0), "0"),
        )
        for ((filter, column, value) in expected) {
            session().filter.value = filter
            // filter.type is the param key for each grouping, and the message names the filter if
            // it fails. Empty columns send 0, so EmptyTaskLabelModel gives a label value of 0.
            assertEquals("$filter", value, query(column).params[filter.type])
        }
    }

    @Test
    fun aSavedViewAsksByItsDataSourceAndView() = runBlocking {
        val board = api().getProjectList(teamId, emptyMap()).data!!.resultsSafe.first { it.type == "board" }
        val view = ViewType.SavedView.Factory.create(api().getTaskViewDetails(teamId, board.id).data!!)
        session().viewType.value = view

        val params = query(TaskPriority.Low).params

        // A saved view asks by its groupId as datasource and its viewId as views, with no team
        // param.
        assertEquals("${view.groupId}", params["datasource"])
        assertEquals("${view.viewId}", params["views"])
        assertFalse(params.containsKey("team"))
    }

    @Test
    fun theBoardHasAColumnPerGroupWithTheEmptyOneFirstUnlessTheDialogNarrowsIt() = runBlocking {
        val statuses = api().statusList(teamId, viewType = "my-tasks", boardId = null).data!!
        // The status board starts with the no-status column, followed by the team's statuses in
        // order.
        assertEquals(listOf(EmptyStatusModel.INSTANCE) + statuses, columns(TaskFilter.TASK_STATUS))
        // Priority columns have no empty column and equal TaskPriority.getAll().
        assertEquals(TaskPriority.getAll(), columns(TaskFilter.TASK_PRIORITY))
        assertEquals(EmptyTaskItem, columns(TaskFilter.TASK_STAGE).first())
        // Labels are mapped to names, so the expected list is the empty label model followed by
        // Bug and Feature.
        assertEquals(listOf(EmptyTaskLabelModel, "Bug", "Feature"), columns(TaskFilter.TASK_LABEL).map { (it as? TaskLabelModel)?.name ?: it })
        // The no-executor column has value 0, followed by the user.
        assertEquals(listOf(0, userId), columns(TaskFilter.TASK_EXECUTOR).map { it.value })

        // Selecting one status in the dialog leaves only that status's column.
        filters(FilterType.STATUS to listOf(statuses[1]))
        assertEquals(listOf(statuses[1]), columns(TaskFilter.TASK_STATUS))
    }

    @Test
    fun aColumnLoadsTheTasksOfItsGroup() = runBlocking {
        val statuses = api().statusList(teamId, viewType = "my-tasks", boardId = null).data!!
        task("Fix the roof", mapOf("status" to statuses[1].id))
        task("Paint the fence")

        val loader = TaskLoadUseCase(statuses[1])
        // load runs in this runBlocking scope, so cancelChildren is needed after the first Loaded
        // state before runBlocking can return.
        loader.load(this)
        // Only Loaded states count, and the wait is bounded at 10 s.
        val loaded = withTimeout(10_000) { loader.getResultFlow().filterIsInstance<ListState.Loaded>().first() }
        coroutineContext.cancelChildren()

        assertEquals(listOf("Fix the roof"), loaded.items.map(TaskModel::name))
    }

    /** The first Loaded state of a column after a column menu action has reloaded it. */
    private fun afterMenuAction(column: ValueSource<*>, action: TaskLoadUseCase.(androidx.lifecycle.LifecycleCoroutineScope) -> Unit) = runBlocking {
        val loader = TaskLoadUseCase(column)
        // The menu actions take a LifecycleCoroutineScope, so each call passes a newly set-up
        // activity's lifecycleScope.
        loader.action(Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycleScope)
        withTimeout(10_000) { loader.getResultFlow().filterIsInstance<ListState.Loaded>().first() }.items.map(TaskModel::name)
    }

    @Test
    fun theColumnMenuArchivesItsColumnOnlyAndSortsItByName() = runBlocking {
        val statuses = api().statusList(teamId, viewType = "my-tasks", boardId = null).data!!
        listOf("Paint the fence", "Clean the yard", "Fix the roof").forEach { task(it, mapOf("status" to statuses[1].id)) }
        task("Buy paint", mapOf("status" to statuses[2].id))

        assertEquals(listOf("Clean the yard", "Fix the roof", "Paint the fence"),
            afterMenuAction(statuses[1]) { applySorting(it, "name") })
        assertEquals(emptyList<String>(), afterMenuAction(statuses[1]) { archiveColumnTasks(it) })
        // Reloading statuses[2] shows its task untouched by the archive of statuses[1].
        assertEquals(listOf("Buy paint"), afterMenuAction(statuses[2]) { reloadColumn(it) })
    }

    @Test
    fun aSavedViewsColumnsCountTheirTasks() = runBlocking {
        val statuses = api().statusList(teamId, viewType = "my-tasks", boardId = null).data!!
        task("Fix the roof", mapOf("status" to statuses[1].id))
        task("Paint the fence", mapOf("status" to statuses[1].id))
        val board = api().getProjectList(teamId, emptyMap()).data!!.resultsSafe.first { it.type == "board" }
        session().viewType.value = ViewType.SavedView.Factory.create(api().getTaskViewDetails(teamId, board.id).data!!)

        // The third dependency is resolved from Koin by type.
        val aggregates = AggregationHandler(session(), koin.get<TaskRepository>(), koin.get()).loadAggregates()

        // findMatch picks the count for a column: two tasks were made in statuses[1] and none in
        // statuses[0].
        assertEquals(2, app.filter.AggregationInfoFinder.findMatch(aggregates, statuses[1]).value)
        assertEquals(0, app.filter.AggregationInfoFinder.findMatch(aggregates, statuses[0]).value)
    }

    @Test
    fun aListColumnPagesItsTasksUnderItsHeaderAndAnEmptyNoStatusColumnFails() = runBlocking {
        val statuses = api().statusList(teamId, viewType = "my-tasks", boardId = null).data!!
        repeat(12) { task("Task $it", mapOf("status" to statuses[1].id)) }
        val source = ContentListViewModel.ContentListPagingSource(koin.get(), statuses[1], AggregationInfoResponse())

        // The first load has a null key and a load size of 10.
        val first = source.load(PagingSource.LoadParams(null, 10)) as PagingSource.LoadResult.Page
        val second = source.load(PagingSource.LoadParams(10, 10)) as PagingSource.LoadResult.Page
        val empty = ContentListViewModel.ContentListPagingSource(koin.get(), EmptyStatusModel.INSTANCE, AggregationInfoResponse())
            .load(PagingSource.LoadParams(null, 10))

        // The first page is a header with viewType 0 and then ten task rows with viewType 1, so it
        // holds 11 items for a load size of 10.
        assertEquals(listOf(0) + List(10) { 1 }, first.data.map(ListItem::viewType))
        // nextKey is the next offset: 10 after the first ten tasks.
        assertEquals(10, first.nextKey)
        // With 12 tasks, the page at offset 10 holds the remaining 2.
        assertEquals(2, second.data.size)
        // The no-status column has no tasks, so its load returns an Error carrying
        // EmptyColumnException instead of an empty page.
        assertEquals(true, (empty as PagingSource.LoadResult.Error).throwable is EmptyColumnException)
    }

    @Test
    fun theFiltersDialogIsOfferedTheTeamsStatusesAndItsUsersAfterTheNoExecutorEntry() = runBlocking {
        val useCase = koin.get<FilterUseCase>()
        val viewModel = FilterViewModel(koin.get(), useCase)
        // Collection starts before the loads and stops after two results, one for each request
        // below; yield lets the collector subscribe first.
        val offered = async { useCase.results.take(2).toList() }
        kotlinx.coroutines.yield()

        viewModel.getStatusList(ViewType.MyTasks(), FilterType.STATUS)
        viewModel.loadUsers(FilterType.EXECUTOR, null)
        // The two results become a map keyed by FilterType, so each request's list is read by its
        // type.
        val items = withTimeout(10_000) { offered.await() }.toMap()

        // The status list is expected to hold these three titles in this order.
        assertEquals(listOf("To do", "In progress", "Done"), items[FilterType.STATUS]?.map { (it as TaskStatusModel).title })
        // Executors are offered as the no-executor entry with value 0 first, then the user.
        assertEquals(listOf(0, userId), items[FilterType.EXECUTOR]?.map { it.value })
    }
}
