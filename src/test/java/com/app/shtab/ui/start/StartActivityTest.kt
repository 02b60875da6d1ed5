/*
 * Robolectric tests of which screen StartActivity opens for each stored session state: none, a
 * user with a team, a user without a team, a token the server refuses, and a session ended by
 * logout. setUp logs out of ShtabSettings, which outlives each test, and points it at a freshly
 * started BackendServer. start() builds the launcher and waits for the intent of the next started
 * activity. The tests check the target class, whether the launcher finishes, and what
 * ShtabSettings holds afterwards.
 */
package com.app.shtab.ui.start

import android.content.Intent
import com.app.shtab.await
import com.app.shtab.domain.models.users.AuthorizationModel
import com.app.shtab.domain.models.users.CompleteTokenModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.wizard.WizardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * The start screen, under the app's own App and Koin start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    private val server = BackendServer()
    /**
     * Kept so tests can check that the launcher finishes after handing over.
     */
    private lateinit var launcher: StartActivity

    @Before
    fun setUp() {
        // ShtabSettings lives as long as the JVM: a logout leaves it as a fresh install would.
        ShtabSettings.logout()
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Stores a session for this email with a fixed password and the given token, without any
     * request to the server.
     */
    private fun signIn(email: String, token: String) =
        ShtabSettings.authorize(AuthorizationModel(LoginUserFormModel(email, "password1"), CompleteTokenModel(token, "")))

    /** Starts the launcher activity and returns the activity it opens once its requests answer. */
    private fun start(): Intent {
        launcher = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // getNextStartedActivity yields null until an activity has been started, and it takes the
        // intent it returns off the queue, so await waits on this read.
        return await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    }

    @Test
    fun `without a stored session it opens the login screen`() {
        assertEquals(AuthorizationActivity::class.java.name, start().component?.className)
        assertEquals(true, launcher.isFinishing)
    }

    @Test
    fun `a stored session of a user whose profile names a team opens the main screen on that team`() {
        // createTeam is given the result of server.signIn, so the start is expected to open that
        // signed-in user's team.
        val team = server.createTeam(server.signIn(), "Acme")

        assertEquals(MainActivity::class.java.name, start().component?.className)
        assertEquals(team, ShtabSettings.currentTeamId)
        assertEquals(true, ShtabSettings.isStarted)
    }

    @Test
    fun `a stored session of a user without a team opens the wizard`() {
        // The token registerActivated returns is stored; that user has no team, so the start leads
        // to the wizard.
        signIn("bob@example.org", server.registerActivated("bob@example.org", "password1", "Bob"))

        assertEquals(WizardActivity::class.java.name, start().component?.className)
        assertEquals(true, launcher.isFinishing)
    }

    @Test
    fun `a stored token the server no longer accepts leads back to the login screen`() {
        // The server never issued this token, so the start's request with it is refused.
        signIn("cat@example.org", "revoked-token")

        assertEquals(AuthorizationActivity::class.java.name, start().component?.className)
        assertEquals(true, launcher.isFinishing)
    }

    @Test
    fun `after a logout the start opens the login screen, and the server address stays`() {
        // Read before the logout so the address can be compared after it.
        val baseUrl = ShtabSettings.baseUrl
        signIn("dan@example.org", server.registerActivated("dan@example.org", "password1", "Dan"))

        ShtabSettings.logout()

        assertEquals(false, ShtabSettings.isAuthorized)
        assertEquals(baseUrl, ShtabSettings.baseUrl)
        assertEquals(AuthorizationActivity::class.java.name, start().component?.className)
    }
}
