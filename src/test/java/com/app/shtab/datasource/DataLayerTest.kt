/*
 * Runs the app's data sources and repositories under Robolectric against a local BackendServer,
 * using the Koin graph the application has already started. setUp takes that Koin instance and
 * points ShtabSettings.baseUrl at the server. tearDown stops Koin and the server. Each test signs
 * in through the BackendServer helpers, builds a fresh MobileApiDataSource from Koin, and checks
 * the Resource it gets back: its status, its data and, on refusals, its message, error and event.
 * The order inside a test matters, because any authorize call replaces the stored credentials for
 * every request made after it.
 */
package com.app.shtab.datasource

import app.model.status.TaskModel
import app.task.update.TaskUpdateModel
import app.team.TeamModel
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.AppBus
import com.app.shtab.domain.Resource
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.domain.models.users.user.login.LoginUserSuccessModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.ui.main.tasks.ViewType
import com.google.gson.Gson
import editoractions.LoginRepository
import errors.toMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/**
 * The data sources and repositories against the backend stand-in, with the app's own Koin modules
 * (started by the app's App).
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val server = BackendServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // GlobalContext.get() only works once Koin is running. Stopping Koin in tearDown lets the
        // next test's application start it again.
        koin = GlobalContext.get()
        // This is set before any request in the test is made.
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Replaces the stored credentials with this email and token, a fixed password and an empty
     * second token. The tests use it to switch to another user or to plant a token the server
     * refuses.
     */
    private fun authorize(email: String, token: String) =
        ShtabSettings.authorize(AuthorizationModel(LoginUserFormModel(email, "password1"), CompleteTokenModel(token, "")))

    /**
     * Each call builds a new data source. Both constructor arguments are resolved from Koin at
     * that moment.
     */
    private fun api() = MobileApiDataSource(koin.get(), koin.get())

    /** A signed-in user with a team; returns the team id. */
    private fun team(): Int = server.createTeam(server.signIn(), "Acme")

    /**
     * A task needs a datasource id and a type id, so this takes the team's first datasource and
     * that datasource's first task type. The `!!` fails the test if either list is empty. Because
     * `extra` is added last, its keys override the base map: passing "priority" to "critical" adds
     * that field to the request.
     */
    private suspend fun createTask(teamId: Int, name: String, extra: Map<String, Any> = emptyMap()): Resource<TaskModel> {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        val type = api().getTaskTypeList(teamId, source.getId()!!).data!!.resultsSafe.first()
        return api().createTask(teamId, mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "type" to type.id!!) + extra)
    }

    @Test
    fun `logs in and reads the profile`() = runBlocking {
        server.registerActivated("ann@example.org", "password1", "Ann")
        // LoginRepository is built with the base URL as its parameter. Its login data is the raw
        // JSON body, which Gson parses for the token.
        val login = koin.get<LoginRepository> { parametersOf(ShtabSettings.baseUrl) }.loginDatasource
            .loginRequest("ann@example.org", "password1")
        val token = Gson().fromJson(login.data, LoginUserSuccessModel::class.java).token
        authorize("ann@example.org", token)

        val profile = api().userProfileRequest().first()

        assertEquals(Resource.Status.SUCCESS, profile.status)
        assertEquals("ann@example.org", profile.data?.email)
        assertEquals("Ann", profile.data?.first_name)
    }

    @Test
    fun `team list lands in Room`() = runBlocking {
        val teamId = team()
        val database = koin.get<AppDatabase>()

        // The test checks the returned list and the Room row by id. This shows the fetched team is
        // also stored in the database.
        val teams = TeamRepository(database, api()).fetchTeamList().first()

        assertEquals(listOf("Acme"), teams.data?.map(TeamModel::name))
        assertEquals("Acme", database.teamDao().getTeamById(teamId)?.name)
    }

    @Test
    fun `task list page keeps to its filter`() = runBlocking {
        val teamId = team()
        createTask(teamId, "Fix the roof", mapOf("priority" to "critical"))
        createTask(teamId, "Paint the fence", mapOf("priority" to "low"))

        // Two tasks exist but only one is "critical". The expected count of 1 shows that count
        // follows the filter, not the team's task total.
        val page = api().getTaskList(
            ViewType.AllInOne().buildUrl(teamId),
            mutableMapOf("team" to "$teamId", "priority" to "critical", "ordering" to "order",
                "archived" to "false", "limit" to "10", "use_offset" to "1", "offset" to "0")
        )

        assertEquals(listOf("Fix the roof"), page.data?.resultsSafe?.map(TaskModel::name))
        assertEquals(1, page.data?.count)
    }

    @Test
    fun `creates, edits and archives a task`() = runBlocking {
        val teamId = team()
        val created = createTask(teamId, "Fix the roof").data!!

        // The two patches run one after the other, and each sends a single field. The third
        // request re-reads the task, which confirms the archive flag was kept on the server.
        val edited = api().patchTask(created.id, TaskUpdateModel(priority = "important"))
        val archived = api().patchTask(created.id, TaskUpdateModel(archived = true))

        assertEquals("important", edited.data?.priority)
        assertEquals(true, archived.data?.archived)
        assertEquals(true, api().getTaskDetails(created.id).data?.archived)
    }

    @Test
    fun `a refused request carries the message of its error body`() = runBlocking {
        // A name made only of a space is refused with a 400. The message comes from the error body
        // and is read both as result.message and through toMessage().
        val result = createTask(team(), " ")

        assertEquals(Resource.Status.BAD_REQUEST, result.status)
        assertEquals("The task name is required.", result.message)
        assertEquals("The task name is required.", result.error?.toMessage())
        assertEquals(400, result.error?.code)
    }

    @Test
    fun `a rejected token is UNAUTHORIZED`() = runBlocking {
        val teamId = team()
        // This token replaces Ann's only after her team exists. So the refusal comes from the
        // token, not from a missing team.
        authorize("ann@example.org", "not-a-token")

        assertEquals(Resource.Status.UNAUTHORIZED, api().detailTeam(teamId).status)
    }

    @Test
    fun `a forbidden answer fires the forbidden event`() = runBlocking {
        val teamId = team()
        // Bob is a valid user but not a member of Ann's team, so the request is answered as
        // forbidden rather than unauthorized.
        authorize("bob@example.org", server.registerActivated("bob@example.org", "password1", "Bob"))

        val result = api().detailTeam(teamId)

        assertEquals(Resource.Status.FORBIDDEN, result.status)
        assertEquals("You are not a member of this team.", result.message)
        // Waits up to five seconds for forbiddenState to emit true. If it does not, withTimeout
        // throws and the test fails.
        withTimeout(5_000) { koin.get<AppBus>().forbiddenState.first { it } }
        // withTimeout returns a Boolean here. Ending with Unit makes the runBlocking test return
        // Unit, as a JUnit test method must.
        Unit
    }
}
