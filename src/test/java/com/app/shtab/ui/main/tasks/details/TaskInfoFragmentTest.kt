/*
 * Opens TaskInfoFragment through the main navigation graph in a fresh FragmentActivity, for tasks
 * created through MobileApiDataSource in the team signed in during setUp. Each test then drives
 * the screen as a user would: clicks on the screen, its dialogs and popups, typed text and picker
 * results. Every step waits with await until the views or the stored task change, so the checks
 * cover both the screen and the task as getTaskDetails returns it. Each call to open replaces the
 * activity and controller fields, so activity refers to the last screen opened, and the picker and
 * intent checks read from it.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.await
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.skydoves.colorpickerview.ColorPickerView
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.customfield.MenuField
import app.customfield.NumberField
import app.customfield.TextField
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import com.app.shtab.ui.main.tasks.details.customfields.CustomFieldsAdapter
import app.comment.CommentBody
import com.app.shtab.all
import com.app.shtab.pickMenuItem
import com.app.shtab.shownOrNull
import com.app.shtab.windows
import app.subtask2.CurrencyView
import app.subtask2.SubtaskView
import app.team.TeamCurrencyItem
import com.app.shtab.utils.getDownloadFileForTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import android.widget.CheckBox
import android.widget.CompoundButton
import fieldviews.PhoneItemsView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.core.view.children
import app.model.status.TaskModel
import com.app.shtab.R
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signInOnTeam
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import taskdetails.TaskInfoFragmentArgs
import java.io.File
import java.time.Duration

/**
 * The task screen as the main graph opens it, with the app's own modules, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TaskInfoFragmentTest {
    private val server = BackendServer()
    private lateinit var koin: Koin
    private lateinit var activity: FragmentActivity
    /**
     * Kept so that a test can recreate the activity that open built.
     */
    private lateinit var controller: ActivityController<FragmentActivity>
    private var teamId = 0

    @Before
    fun setUp() {
        // GlobalContext.get() throws unless Koin is already running when setUp starts.
        koin = GlobalContext.get()
        ShtabSettings.baseUrl = server.start()
        // Every task and request below uses the team id returned here.
        teamId = server.signInOnTeam()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun api() = koin.get<MobileApiDataSource>()

    /**
     * Uses the first datasource and its first task type. Entries in extra add fields such as
     * deadline, parent or planned_time_minutes, and they override the defaults because the
     * right-hand map wins on duplicate keys.
     */
    private fun createTask(name: String, extra: Map<String, Any> = emptyMap()): TaskModel = runBlocking {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        val type = api().getTaskTypeList(teamId, source.getId()!!).data!!.resultsSafe.first()
        api().createTask(teamId, mapOf<String, Any>("name" to name, "datasource" to source.getId()!!, "type" to type.id!!) + extra).data!!
    }

    /**
     * Reads the task back from the server, so checks see what was saved rather than what the
     * screen holds.
     */
    private fun stored(task: TaskModel) = runBlocking { api().getTaskDetails(task.id) }.data!!


    /** Opens the task screen for [task] by its arguments, in the main graph's nav host. */
    private fun open(task: TaskModel): TaskInfoFragment {
        // Builds a new activity on every call, so a second open shows the task freshly loaded.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists on the next line; a
        // plain commit would run later, and the controller would not be ready yet.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_navigation)
        // Starting the graph on the task screen puts it first, and setGraph hands it the task and
        // team as its arguments.
        graph.setStartDestination(R.id.TaskInfoFragment)
        host.navController.setGraph(graph, TaskInfoFragmentArgs(task.id, teamId).toBundle())
        // Returns only once the screen is the primary navigation fragment and has loaded its
        // taskModel, so tests can read bound views right away.
        return await { (host.childFragmentManager.primaryNavigationFragment as? TaskInfoFragment)?.takeIf { it.taskModel != null } }
    }

    @Test
    fun `a task opened by its arguments shows its name, its sections, its fields and its description page`() {
        val task = createTask("Fix the roof")
        val screen = open(task)

        assertEquals("Fix the roof", screen.binding.title.text.toString())
        // The description page URL carries token, team, user and task. The comparison stops before
        // &locale=, so the device locale does not matter.
        assertEquals("${ShtabSettings.baseUrl}description/?token=${ShtabSettings.accessToken}&teamId=$teamId&userId=${ShtabSettings.currentUserDetail.value!!.id}&taskId=${task.id}",
            shadowOf(screen.binding.wvDescription).lastLoadedUrl.substringBefore("&locale="))
        assertEquals(View.VISIBLE, screen.binding.subtaskContainer.visibility)
        assertEquals(View.VISIBLE, screen.binding.tilExecutor.visibility)
    }

    @Test
    fun `the deadline's clear button patches it away and the dates show none`() {
        // A deadline of 2030-05-01 is shown day first, as 01.05.2030.
        val task = createTask("Fix the roof", mapOf("deadline" to "2030-05-01"))
        val screen = open(task)
        val shown = screen.binding.tvEndDateValue.text.toString()

        screen.binding.ivEndRemove.performClick()
        // The empty-deadline view turning visible marks the end of the patch; only then is the
        // stored deadline read.
        await { screen.binding.tvDeadlineEmpty.takeIf { it.visibility == View.VISIBLE } }

        assertEquals("01.05.2030", shown)
        assertNull(stored(task).deadline)
    }

    @Test
    fun `a deadline time turned on in the deadline dialog is saved and shown`() {
        val task = createTask("Fix the roof")
        val screen = open(task)

        screen.binding.clDeadline.performClick()
        (shown(R.id.s_time_thumb) as CompoundButton).isChecked = true
        // Turning on the time switch and confirming saves a time, shown as 12:00 on the screen and
        // stored as 12:00:00.
        shown(R.id.btn_add_deadline).performClick()

        assertEquals("12:00", await { screen.binding.tvEndTime.text.toString().ifEmpty { null } })
        assertEquals("12:00:00", stored(task).deadlineTime)
    }

    /**
     * Lists a fragment and then, depth first, every fragment nested under it.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun `the status, stage and deadline dialogs open when the screen is made again are closed`() {
        val screen = open(createTask("Fix the roof"))
        listOf(screen.binding.svStatus, screen.binding.svStage, screen.binding.clDeadline).forEach { it.performClick() }
        // takeIf gives null until all three dialogs are attached, so the wait ends at exactly
        // three.
        assertEquals(3, await { screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().size.takeIf { it == 3 } })

        // recreate destroys the activity and builds it again from saved state, which restores the
        // fragments that were added.
        controller.recreate()
        // Waits until a TaskInfoFragment appears anywhere in the restored fragment tree, so the
        // restore is done before dialogs are counted.
        val restored = await { controller.get().supportFragmentManager.fragments.flatMap { it.withChildren() }.takeIf { all -> all.any { it is TaskInfoFragment } } }
        // None of the restored dialogs may still be added, so the expected result is an empty
        // list.
        assertEquals(emptyList<Fragment>(), await { restored.filterIsInstance<DialogFragment>().filter { it.isAdded } })
    }

    @Test
    fun `a typed subtask is created under the task and listed`() {
        val task = createTask("Fix the roof")
        val screen = open(task)
        val input = screen.binding.subtaskContainer.binding.etAddSubtask

        input.setText("Buy tiles")
        // IME_ACTION_DONE submits the typed name. The row then appears in the list, and the server
        // lists one subtask with that name.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        await { screen.binding.subtaskContainer.adapter.currentList.takeIf { it.isNotEmpty() } }

        assertEquals(listOf("Buy tiles"), screen.binding.subtaskContainer.adapter.currentList.map { it.name })
        assertEquals(listOf("Buy tiles"), runBlocking { api().getSubtasks(task.id) }.data!!.map { it.name })
    }

    @Test
    fun `a typed checklist item is created and checking it is saved`() {
        val task = createTask("Fix the roof")
        val checklist = open(task).binding.checklistContainer

        // The add control is clicked before typing, and IME_ACTION_GO submits the text.
        checklist.binding.tvAddSubtask.performClick()
        checklist.binding.etAddSubtask.setText("Ladder")
        checklist.binding.etAddSubtask.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Waits until the single item no longer has the id Int.MAX_VALUE - 1, so the checkbox
        // clicked next sits on the row bound after that change.
        await { checklist.adapter.currentList.singleOrNull()?.takeIf { it.id != Int.MAX_VALUE - 1 } }
        await { checklist.binding.llSubtasks.getChildAt(0) }.findViewById<CheckBox>(R.id.checkbox).performClick()
        // Waiting for the item to read done puts the server check below after the save.
        await { checklist.adapter.currentList.single().takeIf { it.done } }

        assertEquals(listOf("Ladder" to true), runBlocking { api().getTaskChecklist(task.id) }.data!!.map { it.name to it.done })
    }

    @Test
    fun `a written comment is posted with a file picked for it and shown, and a picked file is taken off by its remove control`() {
        val task = createTask("Fix the roof")
        val comments = open(task).binding.commentContainer
        File(RuntimeEnvironment.getApplication().filesDir, "colour.txt").writeText("green")
        // Registers the same file provider that TaskDetailsViewModelTest uses, under the authority
        // picked, so the picker result below resolves to colour.txt.
        Robolectric.setupContentProvider(TaskDetailsViewModelTest.PickedFiles::class.java, "picked")

        // Each pick clicks the attach control, answers the started picker with RESULT_OK and the
        // content uri, and waits for one attachment chip.
        fun pick() {
            comments.binding.commentsLayout.ivFile.performClick()
            val picker = await { shadowOf(activity).nextStartedActivityForResult }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/colour.txt")))
            await { comments.binding.attachmentsContainer.takeIf { it.childCount == 1 } }
        }

        pick()
        // The remove control takes the chip off at once, with no wait, leaving no attachments.
        comments.binding.attachmentsContainer.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
        assertEquals(0, comments.binding.attachmentsContainer.childCount)
        pick()
        comments.binding.commentsLayout.commentText.setText("Which colour?")
        comments.binding.commentsLayout.ivSend.performClick()
        await { comments.binding.llComments.takeIf { it.childCount == 1 } }

        // The second comment is sent with no file. The first send must therefore have emptied the
        // attachments, and the server check confirms it.
        comments.binding.commentsLayout.commentText.setText("And the size?")
        comments.binding.commentsLayout.ivSend.performClick()
        await { comments.binding.llComments.takeIf { it.childCount == 2 } }
        assertEquals("2", comments.binding.tvCommentsCount.text.toString())
        // Only the first comment holds colour.txt.
        assertEquals(listOf("Which colour?" to listOf("colour.txt"), "And the size?" to listOf()), runBlocking { api().getTaskCommentList(task.id) }.data!!.map { it.text to it.attachments.map { f -> f.name } })
    }

    @Test
    fun `a file picked for the task is uploaded and listed`() {
        val task = createTask("Fix the roof")
        val files = open(task).binding.filesContainer
        File(RuntimeEnvironment.getApplication().filesDir, "plan.txt").writeText("ladder")
        Robolectric.setupContentProvider(TaskDetailsViewModelTest.PickedFiles::class.java, "picked")

        // Clicking upload must start a GET_CONTENT picker, which is answered with plan.txt.
        files.binding.tvUploadFile.performClick()
        val picker = await { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/plan.txt")))
        // Waits for exactly one file on the server, then for the list to show an item with that
        // file's id.
        val uploaded = await { runBlocking { api().getTaskFiles(task.id) }.data!!.singleOrNull() }
        await { files.adapter.currentList.singleOrNull()?.takeIf { it.id == uploaded.id } }

        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("plan.txt", uploaded.name)
    }

    /** The values the task holds in its custom field of that name. */
    private fun values(task: TaskModel, field: String) = stored(task).customFields!!.single { it.name == field }.values

    /** The custom field row at [position], scrolled to, once the field it shows passes [bound]. */
    private fun fieldRow(fields: RecyclerView, position: Int, bound: (BaseCustomField) -> Boolean = { true }): View = await {
        // The row is scrolled to on every retry, because findViewHolderForAdapterPosition returns
        // null for positions that have no bound holder.
        fields.scrollToPosition(position)
        // bound is checked against the adapter's item at that position, so a caller can wait for
        // the row to be rebound with saved data.
        fields.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { bound((fields.adapter as CustomFieldsAdapter).currentList[position]) }
    }

    @Test
    fun `a text custom field typed in is saved on the task, and typed in again holds one value`() {
        val task = createTask("Call the plumber")
        val fields = open(task).binding.customFieldContainer.binding.recyclerView
        // Position 0 is the Notes field, 1 Estimate, 2 Reviewer, 3 Size, and 4 the Phone field
        // that its own test adds.
        val row = fieldRow(fields, 0)

        // The text input starts hidden and add_item reveals it. Typing alone, with no editor
        // action, saves the value.
        assertFalse(row.findViewById<View>(R.id.et_message).isShown)
        row.findViewById<View>(R.id.add_item).performClick()
        row.findViewById<EditText>(R.id.et_message).setText("Ring back")
        await { values(task, "Notes").singleOrNull() }
        // Waits for the row to show a TextField whose value id is not 0, so the second text goes
        // to the saved value. A second value would fail the single-element list check below.
        fieldRow(fields, 0) { (it as TextField).value.id != 0 }.findViewById<EditText>(R.id.et_message).setText("Called back")

        assertEquals(listOf("Called back"), await { values(task, "Notes").map { it.value }.takeIf { "Called back" in it } })
    }

    @Test
    fun `a number custom field typed in twice holds one value`() {
        val task = createTask("Call the plumber")
        val fields = open(task).binding.customFieldContainer.binding.recyclerView
        // Captures the field item while it is still empty, to compare with the filled one later.
        val empty = fieldRow(fields, 1).let { (fields.adapter as CustomFieldsAdapter).currentList[1] }

        fieldRow(fields, 1).findViewById<EditText>(R.id.edit_text).setText("42")
        await { values(task, "Estimate").singleOrNull() }
        // Types again only after the item has a nonzero itemId, so 43 updates the saved value.
        fieldRow(fields, 1) { (it as NumberField).itemId != 0 }.findViewById<EditText>(R.id.edit_text).setText("43")
        val filled = (fields.adapter as CustomFieldsAdapter).currentList[1]
        // the same field with a new value: rebound in place, not taken off and made anew
        assertTrue(CustomFieldsAdapter.DIFF.areItemsTheSame(empty, filled))
        assertFalse(CustomFieldsAdapter.DIFF.areContentsTheSame(empty, filled))

        // Only 43.0 may remain; 42 would still be listed if a second value had been created.
        assertEquals(listOf(43.0), await { values(task, "Estimate").map { it.value!!.toDouble() }.takeIf { 43.0 in it } })
    }

    @Test
    fun `a member picked in a users field's dialog is listed as chosen and saved, and taken off again`() {
        val task = createTask("Call the plumber")
        val fields = open(task).binding.customFieldContainer.binding.recyclerView

        fieldRow(fields, 2).findViewById<View>(R.id.title).performClick()
        firstRow(R.id.rv_team_member_list).tap()
        val chosen = await { (shown(R.id.rv_task_executor_list) as ViewGroup).getChildAt(0) }
        // The user saved on the Reviewer value must carry the id of ShtabSettings.currentTeam.
        val user = await { values(task, "Reviewer").singleOrNull() }.user!!

        assertEquals(ShtabSettings.currentTeam!!.id, user.id)
        assertEquals(user.fullName, chosen.findViewById<TextView>(R.id.tv_full_name).text.toString())
        // Deleting from the chosen list clears the server value and empties the chosen list. The
        // member returns to the team list as its one child.
        chosen.findViewById<View>(R.id.iv_delete).performClick()
        await { values(task, "Reviewer").takeIf { it.isEmpty() } }
        assertEquals(0, await { (shown(R.id.rv_task_executor_list) as ViewGroup).childCount.takeIf { it == 0 } })
        assertEquals(1, await { (shown(R.id.rv_team_member_list) as ViewGroup).childCount.takeIf { it == 1 } })
    }

    @Test
    fun `an option picked from a menu field's popup is saved and shown on its row`() {
        val task = createTask("Call the plumber")
        val fields = open(task).binding.customFieldContainer.binding.recyclerView

        fieldRow(fields, 3).findViewById<View>(R.id.add_item).performClick()
        // Picks the first entry in the popup's container; the saved option must be Small.
        await { (shownOrNull(R.id.container) as ViewGroup).getChildAt(0) }.performClick()
        val option = await { values(task, "Size").singleOrNull() }.option!!
        // Waits until the row's MenuField holds a value, so the chip read below belongs to the
        // rebound row.
        val row = fieldRow(fields, 3) { (it as MenuField).values.isNotEmpty() }

        assertEquals("Small", option.value)
        assertEquals("Small", (row.findViewById<ViewGroup>(R.id.container).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun `a phone with a name added in the phone field's dialog is saved and shown under the field's title`() {
        val task = createTask("Call the plumber")
        // Added before open, so the screen loads it as the fifth field, at position 4.
        server.addField(teamId, "Phone", "phone")
        val fields = open(task).binding.customFieldContainer.binding.recyclerView

        fieldRow(fields, 4).findViewById<View>(R.id.add_item).performClick()
        val checkbox = shown(R.id.checkbox) as CompoundButton
        // Checking and then unchecking the box must hide the name input again. The box is checked
        // once more before the name and phone are typed.
        checkbox.isChecked = true
        checkbox.isChecked = false
        // Looks the name input up among windows() rather than waiting for it to show, because here
        // it must be hidden.
        assertFalse(windows().first { it.id == R.id.et_name }.isShown)
        checkbox.isChecked = true
        (shown(R.id.et_name) as EditText).setText("Office")
        (shown(R.id.et_phone) as EditText).setText("+123")
        shown(R.id.btn_apply).performClick()
        val saved = await { values(task, "Phone").singleOrNull() }
        val phone = await { fields.all().filterIsInstance<PhoneItemsView>().singleOrNull() }

        // The saved value keeps the name and phone as JSON in extra, while the row shows only the
        // phone as its subtitle.
        val extra = JsonParser.parseString(saved.extra).asJsonObject
        assertEquals("Office" to "+123", extra["name"].asString to extra["phone"].asString)
        assertEquals("+123", phone.binding.subtitle.text.toString())
    }

    private fun shown(id: Int): View = await { shownOrNull(id) }

    /** Taps a view, or the first view under it that handles taps. */
    private fun View.tap() { (all().firstOrNull { it.hasOnClickListeners() } ?: this).performClick() }

    /**
     * Waits for the list with that id to be shown and to have a first child.
     */
    private fun firstRow(listId: Int): View = await { (shown(listId) as ViewGroup).getChildAt(0) }

    @Test
    fun `status, stage, priority and estimate edited on the screen are saved`() {
        val task = createTask("Fix the roof")
        val screen = open(task)

        screen.binding.svStatus.performClick()
        firstRow(R.id.rv_task_status_list).tap()
        // Each pick is saved before the next dialog opens. The wait ends once the stored status is
        // not null.
        await { stored(task).status }
        screen.binding.svStage.performClick()
        firstRow(R.id.rv_task_stage_list).tap()
        await { stored(task).stage }
        screen.binding.svPriority.performClick()
        firstRow(R.id.rv_task_priority_list).tap()
        // Priority is waited on until it differs from the value at creation, not until it is
        // non-null as status and stage are.
        await { stored(task).priority.takeIf { it != task.priority } }
        screen.binding.inputEstimateHours.setText("2")
        screen.binding.inputEstimate.setText("30")
        // Hours 2 and minutes 30, with DONE on the minutes field, give 2 * 60 + 30 = 150 minutes.
        screen.binding.inputEstimate.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals(150L, await { stored(task).plannedTimeMinutes })
    }

    @Test
    fun `hours typed over the selected hours, with no minutes, are saved as the estimate`() {
        val task = createTask("Fix the roof")
        val hours = open(task).binding.inputEstimateHours

        hours.setText("5")
        // Replacing the first character turns 5 into 7 as one edit over the existing text.
        hours.text!!.replace(0, 1, "7")
        hours.onEditorAction(EditorInfo.IME_ACTION_DONE)

        // With no minutes, 7 hours are saved as 7 * 60 = 420.
        assertEquals(420L, await { stored(task).plannedTimeMinutes })
    }

    @Test
    fun `an estimate of a day or more keeps its hours shown when the saved task is bound again`() {
        // 1830 minutes is 30 hours and 30 minutes, which is more than a day.
        val screen = open(createTask("Fix the roof", mapOf("planned_time_minutes" to 1830)))

        screen.binding.inputEstimate.setText("5")
        screen.binding.inputEstimate.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Minutes are shown two digits wide, so 5 reads as 05 once the saved task is bound again.
        await { screen.binding.inputEstimate.text.toString().takeIf { it == "05" } }
        // The hours stay at 30 rather than being split into days, and the stored estimate is 30 *
        // 60 + 5 = 1805.
        assertEquals("30", screen.binding.inputEstimateHours.text.toString())
        assertEquals(1805L, stored(screen.taskModel!!).plannedTimeMinutes)
    }

    @Test
    fun `a typed cost is saved as the task's cost and shows with its currency on reopening`() {
        val task = createTask("Fix the roof")
        val screen = open(task)

        screen.binding.costValue.setText("1500.5")
        screen.binding.costValue.onEditorAction(EditorInfo.IME_ACTION_DONE)
        await { stored(task).cost }
        screen.binding.tvCurrency.performClick()
        // Picks the currency entry tagged with the USD item. Every CurrencyView checked before the
        // match must carry a TeamCurrencyItem tag, or the cast throws.
        await { windows().filterIsInstance<CurrencyView>().first { (it.tag as TeamCurrencyItem).code == "USD" } }.performClick()
        await { stored(task).currencyValue }
        // A second open loads the task again, so the shown cost and the $ symbol come from what
        // was saved.
        val reopened = open(task).binding

        assertEquals("Fix the roof" to "1500.5", stored(task).let { it.name to it.cost })
        assertEquals("1500.5" to "$", reopened.costValue.text.toString() to reopened.tvCurrency.text.toString())
    }

    @Test
    fun `the link icon's menu opens the task's link and copies it`() {
        val task = createTask("Fix the roof")
        // The link joins the base URL, the team id, task and the task id; for example, team 42 and
        // task 7 give <base>42/task/7.
        val link = "${ShtabSettings.baseUrl}$teamId/task/${task.id}"
        val icon = open(task).binding.includedTaskInfo.ivLink

        icon.performClick()
        shown(R.id.tvOpen).performClick()
        val opened = await { shadowOf(activity).nextStartedActivity }
        // The menu is opened again for the copy entry, which must put the link on the clipboard
        // and show a toast.
        icon.performClick()
        shown(R.id.tvCopy).performClick()
        await { ShadowToast.getTextOfLatestToast() }

        assertEquals(Intent.ACTION_VIEW to link, opened.action to opened.dataString)
        assertEquals(link, (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `an item of the task's menu tells which was picked`() {
        val screen = open(createTask("Fix the roof"))

        screen.binding.includedTaskInfo.ivMenu.performClick()
        // takeIf turns a false result from pickMenuItem into null, so the wait goes on until it
        // reports true.
        await { pickMenuItem(R.id.task_info_share).takeIf { it } }

        assertEquals("Вы выбрали Share", await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun `an executor and a responsible picked in the member search are saved`() {
        val task = createTask("Fix the roof")
        val screen = open(task)
        val me = ShtabSettings.currentTeam!!.id

        screen.binding.tilExecutor.performClick()
        firstRow(R.id.rv_team_member_list).tap()
        val executor = await { stored(task).executors?.singleOrNull() }
        screen.binding.tilResponsible.performClick()
        // Finds the member list through the responsible list's parent, so the row tapped is the
        // one in the responsible dialog and not another list with the same id.
        await { (shown(R.id.rv_task_responsible_list).parent as View).findViewById<ViewGroup>(R.id.rv_team_member_list).getChildAt(0) }.tap()
        val responsible = await { stored(task).responsibles?.singleOrNull() }

        assertEquals(me, executor.executor?.id)
        assertEquals(me, responsible.responsible?.id)
    }

    @Test
    fun `a label picked in the label dialog is saved and its chip on the screen takes it off`() {
        val task = createTask("Fix the roof")
        val screen = open(task)

        screen.binding.tilLabels.performClick()
        // Takes the last window whose label container has chips. The screen's own tilLabels holds
        // a container with the same id, which is used below.
        await { windows().lastOrNull { it.id == R.id.fl_labels && (it as ViewGroup).childCount > 0 } as ViewGroup }.getChildAt(0).tap()
        val added = await { stored(task).taskLabels?.singleOrNull() }
        await { screen.binding.tilLabels.findViewById<ViewGroup>(R.id.fl_labels).getChildAt(0) }.performClick()

        assertEquals("Bug", added.name)
        assertEquals(emptyList<Any>(), await { stored(task).taskLabels?.takeIf { it.isEmpty() } })
    }

    @Test
    fun `the new label form's colour hint shows the colour the user picks, in that colour`() {
        val screen = open(createTask("Fix the roof"))

        screen.binding.tilLabels.performClick()
        shown(R.id.btn_add_label).tap()
        // Waits for the picker to be laid out; before that its width is 0, and the touch point
        // below would be 0 too.
        val picker = await { (shownOrNull(R.id.colorPickerView) as ColorPickerView).takeIf { it.width > 0 } }
        val hint = shown(R.id.tv_task_label_color_hint) as TextView
        assertEquals("Color", hint.text.toString())
        val time = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at 90% of the width and half the height picks a colour, and the
        // envelope read next is what the hint must show.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, picker.width * 0.9f, picker.height / 2f, 0))

        val picked = picker.colorEnvelope
        // The hint becomes Label colour # followed by the hex code, drawn in the picked colour.
        assertEquals("Label colour #${picked.hexCode}", await { hint.text.toString().takeIf { it != "Color" } })
        assertEquals(picked.color, hint.currentTextColor)
    }

    @Test
    fun `a task picked in the connection dialog blocks this one`() {
        val blocker = createTask("Buy tiles")
        val task = createTask("Fix the roof")
        val screen = open(task)

        screen.binding.tvConnectionAdd.performClick()
        // The by-another entry makes the picked task block this one. Buy tiles is the only other
        // task, so it is the first row.
        await { pickMenuItem(R.id.task_connection_by_another).takeIf { it } }
        firstRow(R.id.rv_task_list).tap()

        // The link is stored as soon as the row is tapped, before Save. Save then brings it into
        // the screen's taskModel.
        assertEquals(blocker.id, await { stored(task).blockedByAnother?.singleOrNull() }.blockingTask?.id)
        shown(R.id.btn_save).performClick()
        assertEquals(blocker.id, await { screen.taskModel?.blockedByAnother?.singleOrNull() }.blockingTask?.id)
    }

    /**
     * Texts of every task name view under the list with that id, in view order.
     */
    private fun names(listId: Int) = (shown(listId) as ViewGroup).all().filter { it.id == R.id.tv_task_name }.map { (it as TextView).text.toString() }

    @Test
    fun `the connection dialog opened on a second task lists that task's candidates, not those of the first, and a connection removed there goes back among them`() {
        createTask("Buy tiles")
        val fence = createTask("Paint the fence")
        val screen = open(createTask("Fix the roof"))
        screen.binding.tvConnectionAdd.performClick()
        // By-yourself makes this task block the task picked, so the fence ends up blocked by the
        // roof.
        await { pickMenuItem(R.id.task_connection_by_yourself).takeIf { it } }
        await { (shown(R.id.rv_task_list) as ViewGroup).children.firstOrNull { row -> row.all().any { (it as? TextView)?.text == "Paint the fence" } } }.tap()
        await { stored(fence).blockedByAnother?.singleOrNull() }
        shown(R.id.btn_save).performClick()

        // Navigates to the fence's own screen with its arguments, and the new screen becomes the
        // primary navigation fragment.
        screen.findNavController().navigate(R.id.task_info_to_subtask, TaskInfoFragmentArgs(fence.id, teamId).toBundle())
        val second = await { (screen.parentFragmentManager.primaryNavigationFragment as? TaskInfoFragment)?.takeIf { it.taskModel?.id == fence.id } }
        second.binding.tvConnectionAdd.performClick()
        await { pickMenuItem(R.id.task_connection_by_another).takeIf { it } }

        // The second dialog offers only Buy tiles, because the roof already blocks the fence and
        // is listed as a blocker instead.
        assertEquals(listOf("Buy tiles"), await { names(R.id.rv_task_list).takeIf { it.isNotEmpty() } })
        assertEquals(listOf("Fix the roof"), await { names(R.id.rv_task_block_list).takeIf { it.isNotEmpty() } })

        shown(R.id.iv_remove).performClick()
        // Removing that blocker puts Fix the roof back among the candidates, and the server then
        // lists no blocker for the fence.
        assertEquals(listOf("Buy tiles", "Fix the roof"), await { names(R.id.rv_task_list).takeIf { it.size == 2 } })
        assertEquals(emptyList<Any>(), stored(fence).blockedByAnother.orEmpty())
    }

    @Test
    fun `a subtask is completed from its row, moved before the other and still done when the task is opened again`() {
        val task = createTask("Fix the roof")
        // Both subtasks get the task as parent and the signed-in member as executor; the done
        // check reads that executor through executors.
        val me = mapOf("parent" to task.id, "executors" to ShtabSettings.currentTeam!!.id)
        val (first, second) = listOf("Buy tiles", "Hire a roofer").map { createTask(it, me) }
        val subtasks = open(task).binding.subtaskContainer
        val list = subtasks.binding.llSubtasks
        await { list.getChildAt(1) }

        (list.getChildAt(0) as SubtaskView).doneView.performClick()
        // Completing a subtask from its row is saved as the executor's finished flag.
        await { stored(first).executors?.singleOrNull()?.finished?.takeIf { it } }
        // Moves row 1 above row 0, and clearView then ends the drag as ItemTouchHelper would. The
        // server order is expected to change only after that.
        subtasks.adapter.onItemMove(1, 0)
        subtasks.adapter.clearView(list, list.findViewHolderForAdapterPosition(0)!!)

        assertEquals(listOf(second.id, first.id), await { runBlocking { api().getSubtasks(task.id) }.data!!.map { it.id }.takeIf { it.first() == second.id } })
        val reopened = open(task).binding.subtaskContainer.binding.llSubtasks
        val done = await { reopened.all().filterIsInstance<SubtaskView>().firstOrNull { it.binding.title.text.toString() == "Buy tiles" } }
        // A done subtask's title carries the strike-through flag. Masking paintFlags leaves the
        // flag when it is set and 0 otherwise.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, done.binding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun `a comment is edited and deleted from its menu`() {
        val task = createTask("Fix the roof")
        // The comment is posted before the screen opens, so it is loaded with the task.
        runBlocking { api().postTaskComment(task.id, CommentBody(text = "Which colour?", files = null)) }
        val comments = open(task).binding.commentContainer
        val row = await { comments.binding.llComments.getChildAt(0) }

        row.findViewById<View>(R.id.iv_menu).performClick()
        // Edit puts the comment into the input, so the next send changes it rather than posting a
        // new one, and the server must then hold one comment.
        await { pickMenuItem(R.id.task_comment_edit).takeIf { it } }
        comments.binding.commentsLayout.commentText.setText("Green it is")
        comments.binding.commentsLayout.ivSend.performClick()
        await { runBlocking { api().getTaskCommentList(task.id) }.data!!.singleOrNull()?.takeIf { it.text == "Green it is" } }
        row.findViewById<View>(R.id.iv_menu).performClick()
        await { pickMenuItem(R.id.task_comment_delete).takeIf { it } }

        assertEquals(0, await { runBlocking { api().getTaskCommentList(task.id) }.data!!.takeIf { it.isEmpty() } }.size)
        assertEquals(0, await { comments.binding.llComments.childCount.takeIf { it == 0 } })
    }

    @Test
    fun `a comment edited after the comments' order is flipped shows the edit on its own row`() {
        val task = createTask("Fix the roof")
        runBlocking {
            api().postTaskComment(task.id, CommentBody(text = "Which colour?", files = null))
            api().postTaskComment(task.id, CommentBody(text = "And the size?", files = null))
        }
        val comments = open(task).binding.commentContainer
        val rows = await { comments.binding.llComments.children.toList().takeIf { it.size == 2 } }
        fun text(row: View) = row.findViewById<TextView>(R.id.tv_comment).text.toString()
        // The text of the row that is not edited, kept to show that it stays unchanged.
        val other = text(rows[1])

        rows[0].findViewById<View>(R.id.iv_menu).performClick()
        await { pickMenuItem(R.id.task_comment_edit).takeIf { it } }
        // Flipping the order mid-edit moves the same row view to index 1, which the identity check
        // waits for.
        comments.binding.ivCommentsSorting.performClick()
        await { comments.binding.llComments.takeIf { it.getChildAt(1) === rows[0] } }
        comments.binding.commentsLayout.commentText.setText("Green it is")
        comments.binding.commentsLayout.ivSend.performClick()

        // The edit must land on the row that was chosen, now second, and not on whichever row is
        // now first.
        assertEquals("Green it is", await { text(rows[0]).takeIf { it == "Green it is" } })
        assertEquals(other, text(rows[1]))
    }

    @Test
    fun `a task file is downloaded and deleted from its row`() {
        val task = createTask("Fix the roof")
        // Uploaded directly as a multipart part named file, before the screen opens.
        val body = "ladder".toRequestBody("text/plain".toMediaType())
        val uploaded = runBlocking { api().uploadTaskAttachment(task.id, MultipartBody.Part.createFormData("file", "plan.txt", body)) }.body()!!.files.single()
        val files = open(task).binding.filesContainer
        val row = await { files.all().firstOrNull { it.id == R.id.iv_download }?.parent as? View }
        // The path where a download of this file is expected to be written.
        val saved = getDownloadFileForTask(RuntimeEnvironment.getApplication(), teamId, uploaded)

        row.findViewById<View>(R.id.iv_download).performClick()
        // The text ladder is 6 bytes, so a file of that length means the download is complete.
        await { saved.takeIf { it.exists() && it.length() == 6L } }
        row.findViewById<View>(R.id.iv_delete).performClick()

        assertEquals("ladder", saved.readText())
        // Deleting from the row empties the server's file list.
        assertEquals(0, await { runBlocking { api().getTaskFiles(task.id) }.data!!.takeIf { it.isEmpty() } }.size)
    }
}
