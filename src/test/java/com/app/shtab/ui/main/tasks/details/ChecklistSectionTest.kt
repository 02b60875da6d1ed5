/*
 * Drives a ChecklistContainerView in a bare activity. User input goes out through the recording
 * ItemEventListener, and the screen's replies come back as ChecklistAction states passed to
 * setState. After that the tests check the adapter's list, the input field and the done/total
 * counter. The view does not change its list on input alone, so each test plays both sides: first
 * the tap or typed text, then the action the screen would answer with.
 */
package com.app.shtab.ui.main.tasks.details

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import app.checklist.ui.ItemEventListener
import checklist.ChecklistItem
import com.app.shtab.R
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistAction
import com.app.shtab.ui.main.tasks.details.checklist.ChecklistContainerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The task screen's checklist section: the rules its add, check and delete rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChecklistSectionTest {
    /**
     * Each listener call adds one line here, made of verb, item name and value, so the tests can
     * assert the exact sequence of requests.
     */
    private val events = mutableListOf<String>()
    private lateinit var section: ChecklistContainerView

    /** Records what the section asks of the screen. */
    private val screen = object : ItemEventListener {
        override fun onFavoriteChanged(item: ChecklistItem, isFavorite: Boolean) { events += "check ${item.name} $isFavorite" }
        override fun onMenuClick(item: ChecklistItem) { events += "menu ${item.name}" }
        override fun onNameChanged(item: ChecklistItem, newName: String) { events += "rename ${item.name} $newName" }
        override fun onPositionChanged(item: ChecklistItem, position: Int) { events += "move ${item.name} $position" }
        override fun onItemLongClick(item: ChecklistItem, viewLongClick: View) { events += "long ${item.name}" }
        override fun onQueryChanged(query: String) { events += "create $query" }
        override fun onItemCreate(title: String) = Unit
        override fun onItemMenuClicked(item: ChecklistItem, anchor: View) = Unit
        override fun onItemRemoved(item: ChecklistItem) = Unit
    }

    /**
     * done defaults to false, so only items built with done = true count toward the finished part
     * of the counter.
     */
    private fun item(id: Int, name: String, done: Boolean = false) = ChecklistItem(id, 1, name, done, id)

    /** Hands the section a state and lets it settle (the list works out its changes off the main thread). */
    private fun show(action: ChecklistAction) {
        section.setState(action)
        // Twenty rounds with 5 ms sleeps leave at least 100 ms for the background diff to post its
        // result; each idle runs whatever has been posted by then.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        section = ChecklistContainerView(activity, null)
        activity.setContentView(section)
        // The id 7 given here is the same one that the ShowItems and NewChecklistItem actions
        // below carry.
        section.init(7, screen)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `a typed item stands in the list until the created one takes its place`() {
        section.binding.etAddSubtask.setText("Buy tiles")
        // IME_ACTION_GO submits the typed text. It reaches the listener as onQueryChanged and is
        // recorded as a create event.
        section.binding.etAddSubtask.onEditorAction(EditorInfo.IME_ACTION_GO)
        show(ChecklistAction.AddTemporaryItem("Buy tiles"))
        // Read before the reply arrives, so it holds the typed text as the only listed entry.
        val shown = section.adapter.currentList.map { it.name }

        // The created item with id 12 replaces the typed entry rather than joining it, so the list
        // ends with one row.
        show(ChecklistAction.NewChecklistItem(item(12, "Buy tiles"), 7))

        assertEquals(listOf("create Buy tiles"), events)
        assertEquals(listOf("Buy tiles"), shown)
        assertEquals(listOf(12), section.adapter.currentList.map { it.id })
        assertEquals("", section.binding.etAddSubtask.text.toString())
        // The counter reads finished over total, so one new unchecked item gives (0/1).
        assertEquals("(0/1)", section.binding.tvSubtasksCount.text.toString())
    }

    @Test
    fun `checking a row asks to check its item and the answer shows it done`() {
        show(ChecklistAction.Expand)
        show(ChecklistAction.ShowItems(listOf(item(1, "Ladder"), item(2, "Tiles")), 7))

        // Child 1 is the Tiles row. Clicking its checkbox only records the request; the list
        // changes when UpdateChecklist arrives.
        section.binding.llSubtasks.getChildAt(1).findViewById<CheckBox>(R.id.checkbox).performClick()
        show(ChecklistAction.UpdateChecklist(item(2, "Tiles", done = true)))

        assertEquals(listOf("check Tiles true"), events)
        assertEquals(listOf(false, true), section.adapter.currentList.map { it.done })
        // One of two items done gives (1/2).
        assertEquals("(1/2)", section.binding.tvSubtasksCount.text.toString())
    }

    @Test
    fun `a removed item leaves the list and a failed creation drops the stand-in`() {
        show(ChecklistAction.ShowItems(listOf(item(1, "Ladder"), item(2, "Tiles")), 7))
        show(ChecklistAction.RemoveChecklist(item(1, "Ladder")))
        show(ChecklistAction.AddTemporaryItem("Paint"))
        // The error that follows AddTemporaryItem removes the typed Paint entry. The earlier
        // removal of Ladder stays, so only Tiles is left.
        show(ChecklistAction.Error("The item text is required."))

        assertEquals(listOf("Tiles"), section.adapter.currentList.map { it.name })
    }
}
