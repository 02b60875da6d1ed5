/*
 * Covers three screens against a local BackendServer. The list test creates a task in a saved list
 * view and opens ContentViewListFragment. It reads the fragment's private swipeCallback by
 * reflection, calls onMoreClicked and then onArchiveClicked for the task's row, and checks the
 * adapter snapshot after each. The calendar test drives ContentViewCalendarFragment's CalendarView
 * on a bare activity. The placeholder test opens the matrix destination and presses its back
 * button. idle is the shared wait between steps.
 */
package com.app.shtab.ui.main.tasks

import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.swipe.ItemViewHolder
import com.app.shtab.shownOrNull
import com.app.shtab.ui.main.tasks.list.ContentListAdapter
import com.app.shtab.ui.main.tasks.list.ContentViewListFragment
import com.app.shtab.ui.main.tasks.list.ListItem
import swipeactions.SwipeActionListener
import app.session.SessionRepository
import com.app.shtab.R
import com.app.shtab.all
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signInOnTeam
import com.app.shtab.ui.main.MainActivity
import com.applandeo.materialcalendarview.CalendarView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.time.Duration
import java.util.Calendar

/** The list view's row menu, the calendar demo and the placeholder of views the app doesn't show. */
@RunWith(RobolectricTestRunner::class)
class ContentViewsTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        ShtabSettings.baseUrl = server.start()
        // The team chosen at sign-in is read back from ShtabSettings.currentTeamId by each test.
        server.signInOnTeam()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Ten rounds of 100 ms on the main looper, each followed by a real 10 ms sleep so work off the
     * main thread can post results; one call advances one virtual second.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }

    @Test
    fun `a list row's menu duplicates the task right above it, under the column's header, and an archived row leaves`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val session = GlobalContext.get().getOrCreateScope("SHTAB_SESSION", named("SHTAB_SESSION")).get<SessionRepository>()
        val api = GlobalContext.get().get<MobileApiDataSource>()
        val team = ShtabSettings.currentTeamId
        val list = runBlocking { api.getProjectList(team, emptyMap()) }.data!!.resultsSafe.first { it.type == "list" }
        val source = runBlocking { api.getDatasourceList(team) }.data!!.resultsSafe.first()
        val status = runBlocking { api.statusList(team, viewType = "my-tasks", boardId = null) }.data!![1]
        val task = runBlocking { api.createTask(team, mapOf<String, Any>("name" to "Fix the roof", "datasource" to source.getId()!!, "status" to status.id)) }.data!!
        // The view type is set after the task exists, so the list loads with the task already on
        // the server.
        session.viewType.value = ViewType.SavedView.Factory.create(runBlocking { api.getTaskViewDetails(team, list.id) }.data!!)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        host.navController.navigate(R.id.contentViewListFragment)
        // Tries up to 50 idle rounds until a TaskViewHolder is among the RecyclerView's children;
        // firstNotNullOf throws if none ever appears.
        val holder = (1..50).firstNotNullOf { idle(); activity.findViewById<RecyclerView>(R.id.recyclerview)?.let { r ->
            (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) }.firstOrNull { it is ContentListAdapter.TaskViewHolder } } }
        val screen = host.childFragmentManager.primaryNavigationFragment as ContentViewListFragment
        // swipeCallback is private, so it is read by reflection.
        val swipe = ContentViewListFragment::class.java.getDeclaredField("swipeCallback").apply { isAccessible = true }.get(screen) as SwipeActionListener

        swipe.onMoreClicked(holder as ItemViewHolder)
        idle()
        // copy is the duplicate entry in the row menu that onMoreClicked opened.
        shownOrNull(R.id.copy)!!.performClick()
        repeat(3) { idle() }

        val column = holder.bindingAdapter as ContentListAdapter
        // The snapshot holds the column header at 0, the copy at 1 and the original at 2, so the
        // copy sits right above its source.
        val rows = column.snapshot().items
        assertTrue(rows[0] is ListItem.TaskGroupHeader)
        assertTrue((rows[1] as ListItem.TaskItem).task.id != task.id)
        assertEquals(task.id, (rows[2] as ListItem.TaskItem).task.id)
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The original's holder is looked up again because the rows moved after the copy was
        // added.
        swipe.onArchiveClicked((0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .first { ((it as? ItemViewHolder)?.item as? ListItem.TaskItem)?.task?.id == task.id } as ItemViewHolder)
        repeat(3) { idle() }
        // After archiving, the copy is the only task row left in the snapshot.
        assertEquals(listOf(rows[1]), column.snapshot().items.filterIsInstance<ListItem.TaskItem>())
    }

    @Test
    fun `the calendar keeps to its December 2023 range and shows the picked dates`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ContentViewCalendarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val calendar = screen.requireView().findViewById<CalendarView>(R.id.calendarView)
        // Clearing the time fields and milliseconds makes day.time equal the Date the grid adapter
        // holds for that day.
        val day = Calendar.getInstance().apply { set(2023, Calendar.DECEMBER, 15, 0, 0, 0); set(Calendar.MILLISECOND, 0) }

        calendar.setDate(day)
        idle()
        // Several month grids can exist at once, so the grid that contains this date is chosen.
        val grid = calendar.all().filterIsInstance<GridView>().first { g -> (0 until g.count).any { g.adapter.getItem(it) == day.time } }
        val cell = (0 until grid.count).first { grid.adapter.getItem(it) == day.time }
        grid.performItemClick(grid.getChildAt(cell), cell, cell.toLong())
        screen.requireView().findViewById<View>(R.id.getDateButton).performClick()
        idle()

        // getDateButton shows the picked Date's toString in a toast.
        assertEquals(day.time.toString(), ShadowToast.getTextOfLatestToast())
        // setDate is expected to throw for a date after the calendar's range.
        assertTrue(runCatching { calendar.setDate(Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }) }.isFailure)
    }

    @Test
    fun `the placeholder's back button opens My tasks on the board`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val navigation = Navigation.findNavController(activity, R.id.nav_host_main_fragment)
        val session = GlobalContext.get().getOrCreateScope("SHTAB_SESSION", named("SHTAB_SESSION")).get<SessionRepository>()
        val api = GlobalContext.get().get<MobileApiDataSource>()
        // The first project in the list is opened as the saved view before the matrix destination
        // is shown.
        val board = runBlocking { api.getProjectList(ShtabSettings.currentTeamId, emptyMap()) }.data!!.resultsSafe.first()
        session.viewType.value = ViewType.SavedView.Factory.create(runBlocking { api.getTaskViewDetails(ShtabSettings.currentTeamId, board.id) }.data!!)
        navigation.navigate(R.id.contentViewMatrixFragment)
        idle()

        activity.findViewById<View>(R.id.btn_back).performClick()
        idle()

        // Back lands on the board destination and sets the session's view type to MyTasks.
        assertEquals(R.id.contentViewBoardFragment, navigation.currentDestination?.id)
        assertTrue(session.viewType.value is ViewType.MyTasks)
    }
}
