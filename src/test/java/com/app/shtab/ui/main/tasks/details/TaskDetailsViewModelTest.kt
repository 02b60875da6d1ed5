/*
 * Exercises a TaskDetailsViewModel built by hand from Koin dependencies and a TaskRepository, with
 * tasks made through MobileApiDataSource on the server started in setUp. The view model hands its
 * results to the main looper. So each test either uses await, which idles that looper until a
 * value appears, or collects one of the view model's result flows under a timeout. PickedFiles
 * serves files from the app's files folder as content uris, and that is how files reach the upload
 * methods here and in TaskInfoFragmentTest.
 */
package com.app.shtab.ui.main.tasks.details

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import app.comment.CommentBody
import app.comment.FileModel
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.api.datasource.TaskDataSource
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.ui.custom.CommentItemView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.util.zip.ZipFile

/**
 * The task screen's view model against the backend stand-in, with the app's own Koin modules.
 */
@RunWith(RobolectricTestRunner::class)
class TaskDetailsViewModelTest {
    private val server = BackendServer()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin
    private var teamId = 0

    @Before
    fun setUp() {
        koin = GlobalContext.get()
        ShtabSettings.baseUrl = server.start()
        teamId = server.createTeam(server.signIn(), "Acme")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun api() = MobileApiDataSource(koin.get(), koin.get())

    /**
     * Blocks until the task exists and returns only its id. It uses the first datasource and that
     * datasource's first task type, so the custom fields shown later are those of that type.
     */
    private fun createTask(name: String): Int = runBlocking {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        val type = api().getTaskTypeList(teamId, source.getId()!!).data!!.resultsSafe.first()
        api().createTask(teamId, mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "type" to type.id!!)).data!!.id
    }

    private fun viewModel(taskId: Int) = TaskDetailsViewModel(
        teamId, taskId, TaskRepository(koin.get(), api(), TaskDataSource(koin.get(), koin.get())), koin.get(), koin.get()
    )

    /** Runs the main looper (where the view model hands its results) until [value] gives one. */
    private fun <T> await(value: () -> T?): T {
        // Gives up after 30 seconds. The value is read before the deadline check, so a value that
        // appears in the last round still counts.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // check throws IllegalStateException with the message timed out, which fails the test
            // instead of looping forever.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** A file the user picked, as the system's picker hands it: a content uri with a display name. */
    private fun picked(name: String, text: String): Uri {
        File(context.filesDir, name).writeText(text)
        // Registers the provider under the authority picked, which the returned uri names. Each
        // call registers it again.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        return Uri.parse("content://picked/$name")
    }

    /** The picker's provider: the files of the app's files folder, by name. */
    class PickedFiles : ContentProvider() {
        /**
         * A nested class, not an inner one, so it can be created without a test instance, as a
         * provider must be.
         */
        override fun onCreate() = true
        /**
         * Answers every query with one row that holds only the display name, taken from the uri's
         * last segment, whatever projection or selection is asked for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Opens the named file read-only; a name that is not in the files folder makes open throw
         * FileNotFoundException.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Waits until the details state is a SuccessResult and returns its custom field items. A state
     * of any other kind reads as null and is tried again.
     */
    private fun fields(viewModel: TaskDetailsViewModel) =
        await { (viewModel.taskDetails.value as? TaskInfoState.SuccessResult)?.items }

    @Test
    fun `shows the loaded task and the custom fields of its type`() = runBlocking {
        val viewModel = viewModel(createTask("Fix the roof"))

        val task = withTimeout(10_000) { viewModel.task.first() }

        assertEquals("Fix the roof", task.name)
        // Notes comes first, which the next test relies on when it takes
        // fields(viewModel).first().
        assertEquals(listOf("Notes", "Estimate", "Reviewer", "Size"), fields(viewModel).map { it.name })
    }

    @Test
    fun `a custom field value saved with withFix replaces the shown one`() {
        val taskId = createTask("Call the plumber")
        val viewModel = viewModel(taskId)
        val notes = fields(viewModel).first()

        // A null value id makes this a new value. The trailing true is the flag named in the
        // test's title.
        viewModel.createCustomField(TaskDetailsViewModel.FieldUpdate.TextUpdate(notes.id, null, "Ring back"), {}, true)
        // singleOrNull stays null while there is no value, and also if there are two, so this
        // waits for exactly one.
        val created = await { fields(viewModel).first().customField.values.singleOrNull() }
        var updated: Any? = null
        // The update reuses the created value's id, so the server must change that value rather
        // than add a second one.
        viewModel.updateCustomField(TaskDetailsViewModel.FieldUpdate.TextUpdate(notes.id, created.id, "Called"), { updated = it }, true)
        await { updated }

        assertEquals("Ring back", created.value)
        assertEquals(listOf("Called"), fields(viewModel).first().customField.values.map { it.value })
        val stored = runBlocking { api().getTaskDetails(taskId) }.data!!.customFields!!.first().values
        // The stored pair keeps the created id with the new text, which shows the value was
        // replaced in place.
        assertEquals(listOf(created.id to "Called"), stored.map { it.id to it.value })
    }

    @Test
    fun `a comment with an attached file is posted, edited and deleted`() = runBlocking {
        val taskId = createTask("Paint the fence")
        val viewModel = viewModel(taskId)
        var uploaded: FileModel? = null
        viewModel.createTaskCommentFile(picked("colour.txt", "green")) { uploaded = it }
        val file = await { uploaded }

        val posted = coroutineScope {
            // UNDISPATCHED runs first() at once, up to its first suspension, so the collector is
            // already waiting before postTaskComment is called.
            val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.taskCommentPostFlow.first() }
            viewModel.postTaskComment(CommentBody(text = "Which colour?", files = listOf(file.id)))
            withTimeout(10_000) { next.await() }
        }
        val edited = coroutineScope {
            val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.taskCommentEditFlow.first() }
            // edited is a pair. Its first part is handed to deleteTaskComment, and its second part
            // holds the comment with the new text.
            viewModel.editTaskComment(CommentItemView(context), posted.id, CommentBody(id = posted.id, text = "Green it is", files = null))
            withTimeout(10_000) { next.await() }
        }
        val deleted = coroutineScope {
            val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.taskCommentDeleteFlow.first() }
            viewModel.deleteTaskComment(edited.first, posted.id)
            withTimeout(10_000) { next.await() }
        }

        assertEquals("colour.txt", file.name)
        assertEquals(listOf("colour.txt"), posted.attachments.map { it.name })
        assertEquals("Green it is", edited.second?.text)
        assertEquals(posted.id, deleted)
        assertEquals(emptyList<Int>(), api().getTaskCommentList(taskId).data!!.map { it.id })
    }

    @Test
    fun `a task file is uploaded and the files archive is saved under the served name`() = runBlocking {
        val taskId = createTask("Fix the roof")
        val viewModel = viewModel(taskId)
        var uploaded: Pair<String, FileModel>? = null
        // Only the fourth callback is used: it receives the shown name and the uploaded model. The
        // other callbacks do nothing.
        viewModel.uploadFile(picked("plan.txt", "ladder, tiles"), {}, {}, { name, model -> uploaded = name to model },
            TaskDetailsViewModel.ItemType.Task)
        val (name, file) = await { uploaded }

        var saved: File? = null
        // The callback stores the written archive. The assertions below read saved with !!, so
        // they need it to be set by then.
        downloadAttachmentsArchive(viewModel, "Acme", taskId, { saved = it }, {}, listOf(file.name))
        val slug = api().getTaskDetails(taskId).data!!.slug

        assertEquals("plan.txt", name)
        assertEquals(listOf("plan.txt"), api().getTaskFiles(taskId).data!!.map { it.name })
        // The archive is named from the task's slug as getTaskDetails serves it, not from the team
        // name passed above.
        assertEquals("$slug-files.zip", saved!!.name)
        assertTrue(ZipFile(saved).use { zip -> zip.getEntry("plan.txt") != null })
    }
}
