/*
 * Robolectric tests that drive the task screen's subtask section and files section with data made
 * through MobileApiDataSource against a BackendServer started for each test. Each test creates
 * tasks or files through the API and feeds ChecklistAction or FileListAction states to a section.
 * It then lets the main looper run with settle and compares the adapter's current list and
 * counters with what was loaded or what the server lists. setUp needs a Koin instance already
 * started, because api() resolves its dependencies from it, and tearDown stops both Koin and the
 * server.
 */
package com.app.shtab.ui.main.tasks.details

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import app.comment.FileModel
import app.model.status.Subtask
import app.subtask2.OnSubtaskClickListener
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.ui.main.tasks.details.files.FileListAction
import com.app.shtab.ui.main.tasks.details.files.FileListAdapter
import download.DownloadProgress
import com.app.shtab.ui.main.tasks.details.files.FilesContainerView
import kotlinx.coroutines.runBlocking
import listener.FileItemListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
import taskdetails.SubtaskListener
import java.io.File

/**
 * The task screen's subtask and files sections with what the backend stand-in answers.
 */
@RunWith(RobolectricTestRunner::class)
class TaskSectionsTest {
    private val server = BackendServer()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var koin: Koin
    private lateinit var activity: Activity
    /**
     * Team created in setUp; every task, datasource and type lookup in these tests is scoped to
     * it.
     */
    private var teamId = 0

    @Before
    fun setUp() {
        koin = GlobalContext.get()
        // Points the app's settings at the address server.start returns, before the team is
        // created and before any data source is built.
        ShtabSettings.baseUrl = server.start()
        teamId = server.createTeam(server.signIn(), "Acme")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * A new data source is built on each call, with both constructor arguments resolved from the
     * same Koin instance.
     */
    private fun api() = MobileApiDataSource(koin.get(), koin.get())

    /**
     * Uses the team's first datasource and that datasource's first task type, and adds "parent"
     * only when one is given. For example, createTask("Buy tiles", parent.id) sends name,
     * datasource, type and parent. Any `!!` on a missing answer fails the test there.
     */
    private fun createTask(name: String, parent: Int? = null) = runBlocking {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        val type = api().getTaskTypeList(teamId, source.getId()!!).data!!.resultsSafe.first()
        val fields = mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "type" to type.id!!)
        api().createTask(teamId, if (parent == null) fields else fields + ("parent" to parent)).data!!
    }

    /** Lets the sections settle (their lists work out changes off the main thread). */
    private fun settle() = repeat(20) {
        // Idling runs whatever is posted to the main thread, and the short sleep gives off-thread
        // list work time to post its result for the next round: 20 rounds, at least 100 ms of
        // sleep.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    @Test
    fun `the subtask section lists the loaded subtasks, takes a typed one and drops a removed one`() {
        val parent = createTask("Fix the roof")
        createTask("Buy tiles", parent.id)
        // Holds exactly the one child made above; loaded.single() further down relies on that
        // count.
        val loaded = runBlocking { api().getSubtasks(parent.id) }.data!!
        val section = SubtaskContainerView(activity, null)
        activity.setContentView(section)
        val titles = mutableListOf<String>()
        section.init(7, object : OnSubtaskClickListener {
            override fun onItemClick(task: Subtask) = Unit
            override fun onCompleteTaskLick(task: Subtask) = Unit
            override fun onItemMove(task: Subtask, position: Int?) = Unit
            override fun onItemMenuClick(task: Subtask, view: ImageView) = Unit
        })
        // Records each confirmed title so the test can create that subtask on the server, as the
        // section's caller would.
        section.setListener(object : SubtaskListener {
            override fun onTitleConfirmed(title: String) {
                titles += title
            }
        })

        section.setState(ChecklistAction.ShowItems(loaded, 7))
        settle()
        section.binding.etAddSubtask.setText("Paint the fence")
        // IME_ACTION_DONE on the input is what confirms the typed title; the later check that the
        // field is empty shows the section clears it after confirming.
        section.binding.etAddSubtask.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // single() fails the test if the editor action reported no title or more than one.
        val created = createTask(titles.single(), parent.id)
        section.setState(ChecklistAction.NewSubtask(created, 7))
        settle()
        // Captured before the removal, so it shows the loaded subtask followed by the new one.
        val shown = section.adapter.currentList.map { it.name }
        section.setState(ChecklistAction.RemoveSubtask(loaded.single()))
        settle()

        assertEquals(listOf("Buy tiles", "Paint the fence"), shown)
        assertEquals("", section.binding.etAddSubtask.text.toString())
        assertEquals(listOf("Paint the fence"), section.adapter.currentList.map { it.name })
        // After removing "Buy tiles", only "Paint the fence" is left, so the counter reads 1.
        assertEquals("1", section.binding.tvSubtasksCount.text.toString())
    }

    @Test
    fun `the files section shows an upload at once with its progress and swaps in the uploaded file`() {
        val task = createTask("Fix the roof")
        // Posts the text "ladder" under form field "file" with the given name and returns the
        // single file the upload answer holds; it seeds plan.txt and later gives photo.png its
        // server record.
        val upload = { name: String ->
            val body = "ladder".toRequestBody("text/plain".toMediaType())
            runBlocking { api().uploadTaskAttachment(task.id, MultipartBody.Part.createFormData("file", name, body)) }.body()!!.files.single()
        }
        upload("plan.txt")
        val section = FilesContainerView(activity, null)
        activity.setContentView(section)
        section.bindFiles(task.id, object : FileItemListener {
            override fun onDownloadClick(fileModel: FileModel) = Unit
            override fun onRemoveClick(fileModel: FileModel) = Unit
            override fun onDownloadAllClick() = Unit
            override fun onOpenFileClick(fileModel: FileModel) = Unit
            override fun onUploadClick() = Unit
            override fun onPreviewClick(fileModel: FileModel) = Unit
        })
        File(context.filesDir, "photo.png").writeText("png")
        Robolectric.setupContentProvider(TaskDetailsViewModelTest.PickedFiles::class.java, "picked")

        section.setState(FileListAction.ShowItems(runBlocking { api().getTaskFiles(task.id) }.data!!, 7))
        settle()
        section.setState(FileListAction.StartUploading("photo.png", Uri.parse("content://picked/photo.png"), task.id))
        settle()
        // Taken right after StartUploading and before any server answer, so it shows whether the
        // upload row appears at once and what extension the section gives it.
        val local = section.adapter.currentList.map { it.name to it.extension }
        listOf(40, 80).forEach { section.setState(FileListAction.ProgressReport(DownloadProgress(it, 3, "photo.png"))); settle() }
        // Position 1 is the uploading row, because plan.txt sits at 0; after reports of 40 and
        // then 80 its indicator should hold the latest, 80.
        val progress = (section.binding.llSubtasks.findViewHolderForAdapterPosition(1) as FileListAdapter.FileViewHolder).fileView.binding.progressIndicator.progress
        section.setState(FileListAction.UploadFinish("photo.png", upload("photo.png")))
        settle()

        assertEquals(listOf("plan.txt", "photo.png"), local.map { it.first })
        assertEquals("png", local.last().second)
        assertEquals(80, progress)
        // Compares ids in order with the server's own listing, so the local upload row must have
        // been replaced by the uploaded record rather than kept beside it.
        assertEquals(runBlocking { api().getTaskFiles(task.id) }.data!!.map { it.id }, section.adapter.currentList.map { it.id })
        // The files section reuses tvSubtasksCount for its count: plan.txt plus photo.png gives 2.
        assertEquals("2", section.binding.tvSubtasksCount.text.toString())
    }
}
