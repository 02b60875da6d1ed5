/*
 * Drives ShtabMessagingService as Firebase would, against a local BackendServer with the app's own
 * Koin modules. setUp logs out, points the settings at the server and signs Ann in on a new team,
 * because the main screen reads her details. The push tests build RemoteMessage bundles and
 * inspect the shadow NotificationManager. They then launch MainActivity from the notification's
 * saved intent and wait for the task screen. The token tests call onNewToken and poll the server
 * and the stored preferences through await, which keeps idling the main looper until the value
 * appears.
 */
package com.app.shtab.push

import com.app.shtab.await
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.app.shtab.R
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signInOnTeam
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.google.firebase.messaging.RemoteMessage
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
import java.time.Duration

/**
 * Push: the messaging service as Firebase calls it, with the app's own modules, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShtabMessagingServiceTest {
    private val server = BackendServer()
    /**
     * This is a getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private var teamId = 0

    @Before
    fun setUp() {
        ShtabSettings.logout()
        ShtabSettings.baseUrl = server.start()
        // The main screen's session reads the signed-in user's details, as the start screen leaves them.
        teamId = server.signInOnTeam()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }


    /**
     * Each call builds and creates a new service instance. Each push or token in a test goes to
     * its own instance.
     */
    private fun service() = Robolectric.buildService(ShtabMessagingService::class.java).create().get()

    @Test
    fun `a push naming a task, after one for another task, shows a notification whose intent opens that task`() {
        // Only the task id varies between the two pushes. All ids are sent as strings.
        val push = { taskId: Int -> Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Fix the roof")
            putString("gcm.n.body", "You were assigned")
            putString("team_id", "$teamId")
            putString("task_id", "$taskId")
            putString("datasource_id", "3")
        } }
        service().onMessageReceived(RemoteMessage(push(41)))
        service().onMessageReceived(RemoteMessage(push(42)))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The single() call requires that the two pushes leave exactly one notification. Its
        // intent must point at task 42, the later one.
        val shown = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals("You were assigned", shadowOf(shown).contentText)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // Navigation to the task screen happens only after the main looper runs. await idles the
        // looper in 50 ms steps, for up to 30 seconds, until the fragment appears.
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? TaskInfoFragment }
        // Pairing both values lets one assertion check the task id and the team id together.
        assertEquals(42 to teamId, screen.requireArguments().getInt("taskId") to screen.requireArguments().getInt("teamId"))
    }

    @Test
    fun `a push without the task's ids shows nothing`() {
        // This bundle has no team_id or task_id, which is why no notification is expected.
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "News")
        }))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun `a new push token is registered with the server for the signed-in user`() {
        service().onNewToken("device-token-1")

        assertEquals("ann@example.org", await { server.deviceOwner("device-token-1") })
        // takeIf turns a false flag into null. That keeps await polling until the flag reads true.
        await { ShtabSettings.storage.preferences.getBoolean("LOCAL_DATA_USER_DEVICE_TOKEN_ACTIVE", false).takeIf { it } }
        assertEquals("device-token-1", ShtabSettings.storage.preferences.getString("LOCAL_DATA_USER_DEVICE_TOKEN", null))
    }

    @Test
    fun `a token refreshed after the main screen is closed is still registered`() {
        // The main activity is built and destroyed before the token arrives. The test therefore
        // needs registration to work without a live main screen.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        service().onNewToken("device-token-2")

        assertEquals("ann@example.org", await { server.deviceOwner("device-token-2") })
    }
}
