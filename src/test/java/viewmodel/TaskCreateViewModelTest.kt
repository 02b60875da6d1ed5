/*
 * Runs TaskCreateViewModel against a BackendServer started for each test, with its repository and
 * data sources built by hand from instances in the global Koin context. The test signs in, creates
 * a team and then follows the dialog's order: the first data source, the first task type of that
 * source, the status list, then createTask with a map of fields, and finally reads the new task
 * back from the API by its id.
 */
package viewmodel

import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.api.datasource.TaskDataSource
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.Resource
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** The task create dialog's view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskCreateViewModelTest {
    private val server = BackendServer()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = GlobalContext.get()
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun viewModel(): TaskCreateViewModel {
        val api = MobileApiDataSource(koin.get(), koin.get())
        return TaskCreateViewModel(TaskRepository(koin.get(), api, TaskDataSource(koin.get(), koin.get())))
    }

    @Test
    fun `creates a task of a picked data source and type, status sent as null for none`() = runBlocking {
        val teamId = server.createTeam(server.signIn(), "Acme")
        val viewModel = viewModel()

        // first() throws on an empty list, so the server must give a new team at least one data
        // source, and that source at least one task type.
        val source = viewModel.getDatasourceList(teamId).data!!.resultsSafe.first()
        val type = viewModel.getTaskTypeList(teamId, source.getId()!!).data!!.resultsSafe.first()
        val statuses = viewModel.fetchStatusList(teamId, ViewType.AllInOne(), source.getId())
        val created = viewModel.createTask(
            teamId, mapOf("name" to "Fix the roof", "datasource" to source.getId(), "type" to type.id, "status" to null)
        )

        assertEquals(Resource.Status.SUCCESS, statuses.status)
        assertEquals(Resource.Status.SUCCESS, created.status)
        assertEquals("Fix the roof", created.data?.name)
        // Reads the task back through the repository's API data source, so the name checked is the
        // one the server stored, not only the create response's.
        assertEquals("Fix the roof", viewModel.taskRepository.mobileApiDataSource.getTaskDetails(created.data!!.id).data?.name)
    }
}
