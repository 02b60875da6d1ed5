/*
 * Runs ContentViewBoardFragment inside a NavHostFragment that uses main_navigation, against a
 * local BackendServer. setUp signs in, takes the team's first board project and stores it as a
 * SavedView in the SHTAB_SESSION scope. It also reads the my-tasks statuses that tasks and columns
 * are matched to later. Each test creates tasks through MobileApiDataSource, opens the board and
 * clicks cards, column headers or the filters dialog. It then reads the tasks back from the server
 * with stored. The helpers wrap their lookups in await, so each step waits for a view or a saved
 * state instead of a fixed delay.
 */
package com.app.shtab.ui.main.tasks

import com.app.shtab.await
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import app.session.SessionRepository
import com.app.shtab.R
import com.app.shtab.all
import com.app.shtab.menuItemIds
import com.app.shtab.pickMenuItem
import com.app.shtab.shownOrNull
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signInOnTeam
import com.app.shtab.ui.custom.boardview.ShtabBoardView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration
import java.time.LocalDate

/**
 * The board of a saved board view, opened as the main graph's start, against the backend
 * stand-in: the card's quick actions and menu, the column's menu, the header's filters.
 */
@RunWith(RobolectricTestRunner::class)
class ContentViewBoardFragmentTest {
    private val server = BackendServer()
    /**
     * koin is read from GlobalContext in setUp, so a global Koin context must already exist when
     * each test starts.
     */
    private lateinit var koin: Koin
    private var teamId = 0
    /**
     * The team's statuses in server order. Tasks made by task() default to index 1, and index 0 is
     * the column left empty in the column-menu test.
     */
    private lateinit var statuses: List<TaskStatusModel>

    @Before
    fun setUp() = runBlocking {
        koin = GlobalContext.get()
        ShtabSettings.baseUrl = server.start()
        teamId = server.signInOnTeam()
        val board = api().getProjectList(teamId, emptyMap()).data!!.resultsSafe.first { it.type == "board" }
        // getOrCreateScope returns the existing scope for this id if there is one, so the viewType
        // set here is the one the board fragment reads.
        val session = koin.getOrCreateScope("SHTAB_SESSION", named("SHTAB_SESSION")).get<SessionRepository>()
        session.viewType.value = ViewType.SavedView.Factory.create(api().getTaskViewDetails(teamId, board.id).data!!)
        // The statuses come from the my-tasks list with no board id, and the tests match the
        // board's columns to them by id.
        statuses = api().statusList(teamId, viewType = "my-tasks", boardId = null).data!!
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun api() = koin.get<MobileApiDataSource>()

    /**
     * Each task goes into the first data source, with status defaulting to statuses[1], so its
     * card lands in that column.
     */
    private fun task(name: String, status: TaskStatusModel = statuses[1]): TaskModel = runBlocking {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        api().createTask(teamId, mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "status" to status.id)).data!!
    }

    /**
     * Reads the task back from the server, so assertions see what was saved and not what the card
     * shows.
     */
    private fun stored(task: TaskModel) = runBlocking { api().getTaskDetails(task.id) }.data!!


    /**
     * Waits until shownOrNull finds a view with this id, such as a picker or dialog opened by the
     * click before.
     */
    private fun shown(id: Int): View = await { shownOrNull(id) }

    /**
     * takeIf turns a false from pickMenuItem into null, so await keeps trying until the item is
     * picked.
     */
    private fun pick(itemId: Int) = await { pickMenuItem(itemId).takeIf { it } }

    private fun openBoard(): ShtabBoardView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists before setGraph.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(R.navigation.main_navigation)
        // The board is returned only once the primary navigation fragment is a
        // ContentViewBoardFragment whose view has been created.
        return await { (host.childFragmentManager.primaryNavigationFragment as? ContentViewBoardFragment)?.view?.findViewById(R.id.board_view) }
    }

    /**
     * A card is matched by the task name text inside an item_layout anywhere under the board.
     */
    private fun ShtabBoardView.card(name: String): View =
        await { all().firstOrNull { it.id == R.id.item_layout && it.findViewById<TextView>(R.id.tv_task_name).text.toString() == name } }

    @Test
    fun `a card's deadline, priority and label actions save to the server`() {
        val task = task("Fix the roof")
        val board = openBoard()

        // Each quick action opens its own picker, and the server wait after each one keeps the
        // next click from overlapping the save.
        board.card("Fix the roof").findViewById<View>(R.id.iv_deadline_menu).performClick()
        shown(R.id.btn_add_deadline).performClick()
        // deadline stays null until the save arrives, so this line waits for it.
        await { stored(task).deadline }
        board.card("Fix the roof").findViewById<View>(R.id.iv_priorities_menu).performClick()
        await { (shown(R.id.rv_task_priority_list) as ViewGroup).getChildAt(0) }.performClick()
        // The task starts with a priority, so the wait ends only when the stored value differs
        // from it; the first priority row must therefore be a different value.
        await { stored(task).priority.takeIf { it != task.priority } }
        board.card("Fix the roof").findViewById<View>(R.id.iv_labels_menu).performClick()
        await { (shown(R.id.fl_labels) as ViewGroup).getChildAt(0) }.performClick()
        // singleOrNull gives null until exactly one label is stored.
        await { stored(task).taskLabels?.singleOrNull() }

        // The deadline is compared with today's date in LocalDate's ISO text form.
        assertEquals(LocalDate.now().toString(), stored(task).deadline)
        assertEquals(listOf("Bug"), stored(task).taskLabels?.map { it.name })
    }

    @Test
    fun `the card menu assigns the task to me, duplicates it into its column and archives it`() {
        val task = task("Fix the roof")
        val board = openBoard()
        val card = board.card("Fix the roof")
        // The assignee is compared with this id, read from currentTeam.
        val me = ShtabSettings.currentTeam!!.id

        card.findViewById<View>(R.id.iv_task_menu).performClick()
        pick(R.id.task_card_assign_to_me)
        await { stored(task).executors?.singleOrNull() }
        card.findViewById<View>(R.id.iv_task_menu).performClick()
        pick(R.id.task_card_copy)
        // Finds the column whose adapter holds the task's id, then takes that column's
        // RecyclerView.
        val column = board.getRecyclerView((0 until board.getColumnCount()).first { board.getColumnAdapter(it).getPosition(task.id) >= 0 })!!
        // Two children means the copy is laid out next to the original; the original's row is then
        // found by its item id, which is the task id.
        await { column.takeIf { it.childCount == 2 } }.findViewHolderForItemId(task.id.toLong())!!.itemView.findViewById<View>(R.id.iv_task_menu).performClick()
        pick(R.id.task_card_archive)

        assertEquals(listOf(me), stored(task).executors?.map { it.executor?.id })
        // archived is null or false until the archive is saved, and takeIf keeps the block null
        // until it is true.
        assertTrue(await { stored(task).archived?.takeIf { it } })
    }

    @Test
    fun `a saved board's column header count follows a card made in its column`() {
        task("Fix the roof")
        val board = openBoard()
        // firstOrNull gives null until a column for statuses[1] exists, so await also waits for
        // the columns to be built.
        val column = await { (0 until board.getColumnCount()).firstOrNull { (board.getColumnAdapter(it).columnData.item as? TaskStatusModel)?.id == statuses[1].id } }
        val count = board.columnHeaders[column]!!.findViewById<TextView>(R.id.tv_item_count)
        // The one task made before opening shows as a count of 1.
        await { count.takeIf { it.text.toString() == "1" } }

        board.columnHeaders[column]!!.findViewById<View>(R.id.iv_add_task).performClick()
        (shown(R.id.te_task_name) as TextView).text = "Paint the fence"
        shown(R.id.btn_create).performClick()
        // Waiting for the new card confirms the create finished before the count is read.
        board.card("Paint the fence")
        // Five 100 ms looper steps give the header count time to refresh after the card appears.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        assertEquals("2", count.text.toString())
    }

    @Test
    fun `a task named in a column's create dialog is created and shown on the board`() {
        val board = openBoard()
        val column = await { (0 until board.getColumnCount()).firstOrNull { (board.getColumnAdapter(it).columnData.item as? TaskStatusModel)?.id == statuses[1].id } }

        board.columnHeaders[column]!!.findViewById<View>(R.id.iv_add_task).performClick()
        (shown(R.id.te_task_name) as TextView).text = "Fix the roof"
        shown(R.id.btn_create).performClick()
        board.card("Fix the roof")

        // getTaskList's data is searched as text for the name in quotes.
        assertTrue(runBlocking { api().getTaskList(teamId) }.data!!.contains("\"Fix the roof\""))
    }

    @Test
    fun `the column menu sorts its column by name and archives its tasks only, an empty status column offers neither`() {
        val tasks = listOf("Paint the fence", "Clean the yard").map { task(it) }
        val other = task("Buy paint", statuses[2])
        val board = openBoard()
        board.card("Paint the fence")
        // The card wait above means the columns already exist, so first is used here without
        // await.
        val column = (0 until board.getColumnCount()).first { (board.getColumnAdapter(it).columnData.item as? TaskStatusModel)?.id == statuses[1].id }
        val empty = (0 until board.getColumnCount()).first { (board.getColumnAdapter(it).columnData.item as? TaskStatusModel)?.id == statuses[0].id }

        // statuses[0] has no tasks in this test, so its header menu shows what an empty column
        // offers.
        board.columnHeaders[empty]!!.findViewById<View>(R.id.iv_header_menu).performClick()
        val offeredOnEmpty = await { menuItemIds().takeIf { it.isNotEmpty() } }
        board.columnHeaders[column]!!.findViewById<View>(R.id.iv_header_menu).performClick()
        pick(R.id.task_list_sort)
        shown(R.id.sort_by_alphabetical).performClick()
        // Sorting by name puts Clean the yard before Paint the fence at position 0.
        await { board.getColumnAdapter(column).takeIf { it.getItemAt(0)?.name == "Clean the yard" } }
        board.columnHeaders[column]!!.findViewById<View>(R.id.iv_header_menu).performClick()
        pick(R.id.task_list_archive_all)

        // Buy paint is in statuses[2], so archiving the statuses[1] column must leave it
        // unarchived.
        assertEquals(listOf(true, true), tasks.map { t -> await { stored(t).archived?.takeIf { it } } })
        assertEquals(false, stored(other).archived)
        assertEquals(listOf(R.id.task_remove_status), offeredOnEmpty)
    }

    @Test
    fun `the header's filters icon opens the filters dialog, and a status saved there leaves the board its column only`() {
        task("Fix the roof")
        val board = openBoard()
        board.card("Fix the roof")

        // The filters icon opens the dialog, and item_status opens its list of statuses.
        shown(R.id.iv_filters).performClick()
        shown(R.id.item_status).performClick()
        // The wait ends when there is one row per status; row 1 is statuses[1].
        val rows = await { (shown(R.id.recyclerview) as RecyclerView).takeIf { it.childCount == statuses.size } }
        // Clicks the first view in the row that has a click listener, which selects that status.
        rows.getChildAt(1).all().first { it.hasOnClickListeners() }.performClick()
        // The status item's counter is shown once a status is selected, so this waits for the
        // choice to register before saving.
        await { shown(R.id.item_status).findViewById<View>(R.id.counter).takeIf { it.isShown } }
        shown(R.id.tv_save).performClick()
        // After the save, the board keeps only the chosen status's column.
        await { board.takeIf { it.getColumnCount() == 1 } }

        assertEquals(statuses[1].id, (board.getColumnAdapter(0).columnData.item as TaskStatusModel).id)
    }
}
