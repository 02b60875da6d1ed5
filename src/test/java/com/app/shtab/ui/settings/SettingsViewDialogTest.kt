/*
 * Robolectric test that opens SettingsViewDialogFragment on an AppCompatActivity, taps its views
 * by id and reads the filter held by the SessionRepository in Koin's SHTAB_SESSION scope. It
 * checks that picking a grouping field does not change the filter until the sheet is saved. setUp
 * points the settings at a started BackendServer and signs in on a team, and tearDown stops Koin
 * and the server.
 */
package com.app.shtab.ui.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.session.SessionRepository
import com.app.shtab.R
import com.app.shtab.all
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signInOnTeam
import com.app.shtab.ui.dialogs.SettingsViewDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** The board settings sheet changes how the view's tasks are grouped. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewDialogTest {
    private val server = BackendServer()

    @Before
    fun setUp() {
        ShtabSettings.baseUrl = server.start()
        server.signInOnTeam()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun tap(sheet: SettingsViewDialogFragment, id: Int) {
        // Searches the dialog window's view tree for the first view with this id that is shown,
        // skipping hidden views that share the id. It clicks that view, then advances the main
        // looper by 500 ms so work posted with a delay in that window runs.
        sheet.dialog!!.window!!.decorView.all().first { it.id == id && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun `the sorting page groups the view by the chosen field once saved`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SettingsViewDialogFragment()
        sheet.show(activity.supportFragmentManager, "settings")
        shadowOf(Looper.getMainLooper()).idle()
        // Gets the scope with id SHTAB_SESSION, which is created if it does not exist yet, and
        // reads its SessionRepository.
        val session = GlobalContext.get().getOrCreateScope("SHTAB_SESSION", named("SHTAB_SESSION")).get<SessionRepository>()
        assertEquals(TaskFilter.TASK_STATUS, session.filter.value)

        tap(sheet, R.id.ll_filter)
        tap(sheet, R.id.priority)
        // Choosing priority alone leaves the filter at its starting value; only tv_save applies
        // it.
        assertEquals(TaskFilter.TASK_STATUS, session.filter.value)
        tap(sheet, R.id.tv_save)

        assertEquals(TaskFilter.TASK_PRIORITY, session.filter.value)
    }
}
