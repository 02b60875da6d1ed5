/*
 * Robolectric tests that drive the onboarding wizard through its screens with the helpers of
 * FollowedActivities (logIn, type, tap, settle, view, top, start), against a BackendServer the app
 * is pointed at before each test. Each test registers a user, logs in, acts on the wizard's views
 * by id and then checks what followed: the activity on top, the flags in ShtabSettings, the team
 * in the app database or the wizard state on the server read through Koin, or the mail the server
 * recorded. setUp must clear the session before any test logs in, and tearDown stops both the
 * server and Koin.
 */
package com.app.shtab.ui.wizard

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.shtab.FollowedActivities
import com.app.shtab.R
import com.app.shtab.all
import androidx.viewpager.widget.ViewPager
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.domain.enums.MembersAmount
import com.app.shtab.domain.enums.TeamRole
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.ui.main.MainActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.github.razir.progressbutton.isProgressActive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * The onboarding wizard's jobs from the launcher activity, as a user goes through them after logging
 * in: its steps and its logout, with the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class WizardFlowsTest : FollowedActivities() {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server and
     * no user or recorded mail carries over.
     */
    private val server = BackendServer()

    @Before
    fun setUp() {
        // Drops any session a previous test left in ShtabSettings, so each logIn starts from a
        // logged-out state.
        ShtabSettings.logout()
        // start() returns the address the server listens on; the app calls it because baseUrl is
        // set before the test opens any activity.
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the global Koin context that GlobalContext.get() reads in these tests, so the
        // next test does not reuse these instances.
        stopKoin()
    }

    @Test
    fun `the wizard creates the team, goes through its steps and opens the main screen on it`() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")
        // A newly registered user without a team lands on the wizard after login, not on the main
        // screen.
        assertTrue(top() is WizardActivity)

        type(R.id.input_team_name, "Acme")
        tap(R.id.btn_submit_wizard_step1)
        settle()
        tap(R.id.btn_submit_wizard_step2)
        settle()
        tap(R.id.btn_submit_wizard_step3)
        settle()
        // Step 3 builds the greeting from the name typed on step 1: "Acme" gives "Team Acme is
        // ready".
        assertEquals("Team Acme is ready", view<TextView>(R.id.tv_greeting).text.toString())
        tap(R.id.btn_submit_wizard_step4)
        settle(2000)

        assertTrue(top() is MainActivity)
        assertTrue(ShtabSettings.isStarted)
        // Reads the team back by the id ShtabSettings kept, so the test checks what was saved
        // locally, not only what the screen shows.
        val team = runBlocking { GlobalContext.get().get<AppDatabase>().teamDao().getTeamById(ShtabSettings.currentTeamId) }
        assertEquals("Acme", team?.name)
    }

    @Test
    fun `the wizard's logout ends the session and returns to the login screen`() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")

        val button = view<TextView>(R.id.btn_logout)
        button.performClick()
        // Advances the main looper by just 400 ms instead of settling, so the button can be
        // checked while the logout is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(button.isProgressActive()) // the button shows its progress while the logout runs
        settle()

        assertFalse(ShtabSettings.isAuthorized)
        assertTrue(top() is AuthorizationActivity)
    }

    /** A new user logs in and creates the team on the wizard's first step. */
    private fun toStep2() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")
        type(R.id.input_team_name, "Acme")
        tap(R.id.btn_submit_wizard_step1)
    }

    @Test
    fun `the app started again resumes the wizard at its step with its team, and the step icons jump back`() {
        toStep2()

        // Launches the app again; the wizard reopens on step 2, which the invite button being
        // shown proves.
        start()
        assertTrue(top() is WizardActivity)
        assertTrue(view<View>(R.id.btn_invite).isShown)

        // Going back to step 1 shows the team created before the restart in the name field.
        tap(R.id.img_step_1)
        assertEquals("Acme", view<EditText>(R.id.input_team_name).text.toString())
    }

    @Test
    fun `step 1 refuses a blank team name and sends the chosen role and team size`() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")

        type(R.id.input_team_name, "  ")
        tap(R.id.btn_submit_wizard_step1)
        assertNotNull(view<TextInputLayout>(R.id.input_team_name_layout).error)

        // The second role button maps to TeamRole.MANAGER and the 6 to 20 button to
        // MembersAmount.FROM_6_TO_20.
        tap(R.id.btn_role_2)
        tap(R.id.btn_from_6_to_20)
        type(R.id.input_team_name, "Acme")
        tap(R.id.btn_submit_wizard_step1)
        // Reads the wizard state back from the server as JSON; step 2 in it shows step 1 was
        // accepted and stored there.
        val wizard = runBlocking { GlobalContext.get().get<MobileApiDataSource>().getRegistrationWizard() }.data
        val model = Gson().fromJson(wizard, RegistrationWizardModel::class.java)
        assertEquals(listOf(TeamRole.MANAGER.role, MembersAmount.FROM_6_TO_20.amount, 2), listOf(model.role, model.members_amount, model.step))
    }

    @Test
    fun `a role typed in the free-text field is sent instead of a role button`() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")

        // No role button is tapped; the typed text alone becomes the role.
        type(R.id.input_team_role, "Architect")
        type(R.id.input_team_name, "Acme")
        tap(R.id.btn_submit_wizard_step1)
        val wizard = runBlocking { GlobalContext.get().get<MobileApiDataSource>().getRegistrationWizard() }.data
        assertEquals("Architect", Gson().fromJson(wizard, RegistrationWizardModel::class.java).role)
    }

    @Test
    fun `step 2 invites each email of the list, and nobody while one of them is no address`() {
        toStep2()
        type(R.id.input_email, "carl@example.org, dan@example")
        tap(R.id.btn_invite)
        assertNull(server.lastMailTo("carl@example.org"))

        type(R.id.input_email, "carl@example.org, dan@example.org")
        tap(R.id.btn_invite)

        assertNotNull(server.lastMailTo("carl@example.org"))
        assertNotNull(server.lastMailTo("dan@example.org"))
        assertEquals("", view<EditText>(R.id.input_email).text.toString())

        // The step, shown again, lists the invited members.
        tap(R.id.img_step_2)
        // all() collects the views under the list; the names are the texts of those with the
        // tv_full_name id, where invited members show their email.
        val names = view<View>(R.id.rw_member_list).all().filter { it.id == R.id.tv_full_name }.map { (it as TextView).text.toString() }
        assertTrue(names.containsAll(listOf("carl@example.org", "dan@example.org")))
    }

    @Test
    fun `the tariff step pages through the plans and its switch marks the chosen period`() {
        toStep2()
        tap(R.id.btn_submit_wizard_step2)

        assertEquals(3, view<ViewPager>(R.id.view_pager).adapter!!.count)
        // Turning the switch on selects the yearly period: its label turns black while the monthly
        // label takes another color.
        tap(R.id.s_select_cost)
        val black = top().getColor(R.color.black)
        assertEquals(black, view<TextView>(R.id.tv_select_cost_year).currentTextColor)
        assertNotEquals(black, view<TextView>(R.id.tv_select_cost_month).currentTextColor)
    }

    @Test
    fun `a user who has a team can cancel the wizard back to the main screen`() {
        // The result of registerActivated is handed to createTeam, so Ann logs in already owning
        // Acme.
        server.createTeam(server.registerActivated("ann@example.org", "password1", "Ann"), "Acme")
        logIn("ann@example.org", "password1")

        // The wizard is started directly here, on top of the screen the login opened.
        opened += Robolectric.buildActivity(WizardActivity::class.java).setup().visible().get()
        settle()
        tap(R.id.btn_cancel)

        // Cancelling keeps the session, unlike the wizard's logout.
        assertTrue(ShtabSettings.isAuthorized)
        assertTrue(top() is MainActivity)
    }
}
