/*
 * Runs the main screen the way a stored session reaches it. Before each test the server starts, an
 * account signs in and team Acme is created; open then launches StartActivity and builds
 * MainActivity from the intent StartActivity started. Screens load asynchronously, so checks poll
 * through await, and started reads the shadow application's queue of started intents until one
 * matches. Tasks are created through the app's own MobileApiDataSource from Koin, so they go over
 * the same API the screens use.
 */
package com.app.shtab.ui.main

import com.app.shtab.await
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import app.model.status.TaskModel
import com.app.shtab.R
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.app.shtab.ui.start.StartActivity
import com.app.shtab.ui.wizard.WizardActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import server.BackendServer
import java.time.Duration

/**
 * The main shell: MainActivity as the start screen opens it for a stored
 * session, with the app's own modules, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = BackendServer()
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var token: String
    private var teamId = 0

    @Before
    fun setUp() {
        ShtabSettings.logout()
        ShtabSettings.baseUrl = server.start()
        // The signed-in account's token, used below to create teams.
        token = server.signIn()
        teamId = server.createTeam(token, "Acme")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }


    /** Starts the launcher activity with [extras] and opens the main screen it starts. */
    private fun open(extras: Intent = Intent()): MainActivity {
        // The StartActivity controller is not kept; only the intent it starts matters here.
        Robolectric.buildActivity(StartActivity::class.java, Intent(app, StartActivity::class.java).putExtras(extras)).setup()
        // nextStartedActivity is null until something starts, so await keeps polling.
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
    }

    /** The next activity started whose intent [matches] (the notification permission's request comes first). */
    private fun started(matches: (Intent) -> Boolean): Intent =
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches) }

    private fun MainActivity.host() = supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
    private fun MainActivity.destination() = host().navController.currentDestination?.id
    /**
     * Opens the drawer without animation before returning the menu's view, so isShown checks
     * inside it can pass.
     */
    private fun MainActivity.drawer(): View = findViewById<View>(R.id.nav_host_drawer_menu_fragment).also { binding3.drawerLayout.openDrawer(it, false) }

    /**
     * Collects texts depth first from shown views only, so collapsed folders and hidden sections
     * drop out.
     */
    private fun texts(v: View): List<String> = if (!v.isShown) emptyList() else
        ((v as? TextView)?.text?.toString()?.let { listOf(it) } ?: emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view with [text] under [root], or its nearest ancestor that takes taps. */
    private fun tap(root: View, text: String) {
        // Finds the first shown TextView whose text equals the given text exactly.
        fun find(v: View): View? = if (!v.isShown) null else if ((v as? TextView)?.text?.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = await { find(root) }
        // Walks up to the first ancestor with a click listener, for rows whose listener sits on a
        // container.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun createTask(name: String, teamId: Int = this.teamId): TaskModel = runBlocking {
        val api = GlobalContext.get().get<MobileApiDataSource>()
        // Uses the team's first datasource and that datasource's first task type.
        val source = api.getDatasourceList(teamId).data!!.resultsSafe.first()
        val type = api.getTaskTypeList(teamId, source.getId()!!).data!!.resultsSafe.first()
        api.createTask(teamId, mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "type" to type.id!!)).data!!
    }

    private fun taskIntent(team: Int, task: TaskModel) =
        Intent().putExtra("team_id", "$team").putExtra("task_id", "${task.id}").putExtra("datasource_id", "${task.datasource}")

    @Test
    fun `a stored session opens the main screen on its board, with the bottom bar and the user's avatar`() {
        val main = open()

        // Waits until the board is current and its To do column has rendered.
        await { main.takeIf { it.destination() == R.id.contentViewBoardFragment && "To do" in texts(it.binding3.navHostMainFragment) } }
        assertEquals(true, main.binding3.bottomNavigationView.isShown)
        // ifEmpty turns an empty initial into null, so await keeps waiting until the avatar is
        // filled.
        assertEquals("A", await { main.binding3.bottomNavigationView.findViewById<TextView>(R.id.tv_avatar_initial)?.text?.toString()?.ifEmpty { null } })
    }

    @Test
    fun `the task named by the intent's extras opens on the task screen`() {
        val task = createTask("Fix the roof")
        val main = open(taskIntent(teamId, task))

        val screen = await { main.host().childFragmentManager.primaryNavigationFragment as? TaskInfoFragment }
        assertEquals("Fix the roof", await { screen.taskModel?.name })
        // The bottom bar is hidden on the task screen.
        assertEquals(false, main.binding3.bottomNavigationView.isShown)
    }

    @Test
    fun `the drawer lists the team's views, a tap opens and closes a folder, and a list view opens on the list screen`() {
        val main = open()
        val drawer = main.drawer()

        assertEquals(true, await { texts(drawer).takeIf { "Board" in it && "Documents" in it }?.contains("List") })
        tap(drawer, "Projects") // a folder, its children loaded with the tree
        await { texts(drawer).takeIf { "Plans" in it } }
        // A second tap on the folder collapses it again.
        tap(drawer, "Projects")
        await { texts(drawer).takeIf { "Plans" !in it } }
        tap(drawer, "List")
        await { main.takeIf { it.destination() == R.id.contentViewListFragment } }
    }

    @Test
    fun `the drawer's teams section switches the team, and its add button starts the wizard`() {
        val beta = server.createTeam(token, "Beta")
        val main = open()
        // With two teams, the app settles on Beta, the one created last, before the switch is
        // tested.
        await { main.takeIf { ShtabSettings.currentTeamId == beta } }
        val drawer = main.drawer()
        // The avatar tap opens the teams section.
        drawer.findViewById<View>(R.id.avatar_view).performClick()

        tap(drawer, "Acme")
        await { main.takeIf { ShtabSettings.currentTeamId == teamId && it.destination() == R.id.contentViewBoardFragment } }
        // The drawer is opened again after the team switch.
        main.drawer().findViewById<View>(R.id.avatar_view).performClick()
        await { drawer.findViewById<View>(R.id.iv_add).takeIf { it.isShown } }.performClick()
        started { it.component?.className == WizardActivity::class.java.name }
    }

    @Test
    fun `all in one in the drawer shows the board of all the team's tasks`() {
        val main = open()
        await { main.takeIf { "My tasks" in texts(it.binding3.navHostMainFragment) } }

        main.drawer().findViewById<View>(R.id.cl_all_in_one).performClick()
        await { main.takeIf { it.destination() == R.id.contentViewBoardFragment && "All in one" in texts(it.binding3.navHostMainFragment) } }
    }

    @Test
    fun `the drawer's help links open in a viewer`() {
        val drawer = open().drawer()

        drawer.findViewById<View>(R.id.iv_icon_help).performClick()
        await { drawer.findViewById<View>(R.id.btn_help_faq).takeIf { it.isShown } }.performClick()
        // The FAQ button starts an ACTION_VIEW intent for the help address.
        started { it.action == Intent.ACTION_VIEW && it.dataString == "https://docs.app.example/" }
    }

    @Test
    fun `the search tab finds a task by name and opens it`() {
        createTask("Fix the roof")
        val main = open()

        // Selecting the search item directly, as a tap on the bar would.
        main.binding3.bottomNavigationView.selectedItemId = R.id.search
        await { main.takeIf { it.destination() == R.id.global_search_fragment } }
        await { main.binding3.navHostMainFragment.findViewById<SearchView>(R.id.search) }.setQuery("roof", false)
        // A tap on the found task's row opens the task screen.
        tap(main.binding3.navHostMainFragment, "Fix the roof")
        await { main.takeIf { it.destination() == R.id.TaskInfoFragment } }
    }

    @Test
    fun `the profile's exit logs out, clears the stored session and teams, and opens the login screen`() {
        val main = open()
        await { main.binding3.bottomNavigationView.findViewById<View>(R.id.avatar_view) }.performClick()
        await { main.takeIf { it.destination() == R.id.UserProfileFragment } }

        val teams = GlobalContext.get().get<AppDatabase>().teamDao()
        // The team is cached in the database before the exit, so its absence afterwards shows the
        // exit cleared it.
        assertEquals("Acme", runBlocking { teams.getTeamById(teamId) }?.name)

        await { main.findViewById<View>(R.id.iv_exit) }.performClick()
        started { it.component?.className == AuthorizationActivity::class.java.name }
        assertEquals(false, ShtabSettings.isAuthorized)
        // Among keys with the LOCAL_DATA_ prefix, only the base URL survives, so the host stays
        // while the session data goes.
        assertEquals(listOf("LOCAL_DATA_BASE_URL"), ShtabSettings.storage.preferences.all.keys.filter { it.startsWith("LOCAL_DATA_") })
        assertNull(runBlocking { teams.getTeamById(teamId) })
    }

    @Test
    fun `a task of a team the user is not in answers 403 and the forbidden screen opens`() {
        val other = server.registerActivated("bob@example.org", "password1", "Bob")
        val team = server.createTeam(other, "Bob's team")
        // Acts as Bob just long enough to create his task, then back as Ann, so the intent names a
        // task in a team Ann is not in.
        ShtabSettings.authorize(AuthorizationModel(LoginUserFormModel("bob@example.org", "password1"), CompleteTokenModel(other, "")))
        val task = createTask("Secret", team)
        ShtabSettings.authorize(AuthorizationModel(LoginUserFormModel("ann@example.org", "password1"), CompleteTokenModel(token, "")))
        val main = open(taskIntent(team, task))

        await { main.takeIf { it.destination() == R.id.forbiddenFragment } }
    }

    @Test
    fun `losing the network shows the connection notice`() {
        val main = open()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Waits until the main screen has registered its network callbacks.
        val callbacks = await { connectivity.networkCallbacks.takeIf { it.isNotEmpty() } }
        assertEquals(false, main.binding3.connectionNotice.isShown)

        // Marks the active network as disconnected Wi-Fi before reporting the loss.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        // Each registered callback is told the network was lost.
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        await { main.binding3.connectionNotice.takeIf { it.isShown } }
    }
}
