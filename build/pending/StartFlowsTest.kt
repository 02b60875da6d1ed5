package com.app.shtab.ui.start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.app.shtab.R
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.authorization.AuthorizationActivity
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.wizard.WizardActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * The start path's jobs from the launcher activity, as a user goes through them: log in (J02), the
 * server host sheet (J03), the language switch (J05), the wizard's steps (J11-J15) and its logout
 * (J16), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowsTest {
    private val server = BackendServer()
    private val opened = ArrayList<Activity>()

    @Before
    fun setUp() {
        ShtabSettings.logout()
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /** Runs the main looper on a clock that follows real time, opening what the app starts. */
    private fun settle(ms: Long = 1500) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            while (true) {
                val next = app.nextStartedActivity ?: break
                val component = next.component ?: continue
                opened += Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), next).setup().visible().get()
            }
            Thread.sleep(20)
        }
    }

    private fun top(): Activity = opened.last { !it.isFinishing && !it.isDestroyed }

    private fun start() {
        opened += Robolectric.buildActivity(StartActivity::class.java).setup().visible().get()
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it.isShown && (it === top().window.decorView || activityOf(it.context) === top()) }.reversed()
    }

    private fun activityOf(context: Context?): Activity? =
        if (context is Activity) context else (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    private fun <T : View> view(id: Int): T = roots().firstNotNullOf { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun tap(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    private fun logIn(email: String, password: String) {
        start()
        type(R.id.input_email, email)
        type(R.id.input_password, password)
        tap(R.id.btn_submit_login)
        settle(2000)
    }

    @Test
    fun `logging in on the login screen signs in and goes on from the start screen`() {
        server.createTeam(server.registerActivated("ann@example.org", "password1", "Ann"), "Acme")

        logIn("ann@example.org", "password1")

        assertTrue(ShtabSettings.isAuthorized)
        assertTrue(top() is MainActivity)
    }

    @Test
    fun `the login screen sends nothing for an invalid email or a short password`() {
        server.registerActivated("ann@example.org", "password1", "Ann")

        logIn("ann@example", "password1")
        assertNotNull(view<EditText>(R.id.input_email).error)

        type(R.id.input_email, "ann@example.org")
        type(R.id.input_password, "pass123")
        tap(R.id.btn_submit_login)
        assertNotNull(view<TextInputLayout>(R.id.input_password_layout).error)

        assertFalse(ShtabSettings.isAuthorized)
        assertTrue(top() is AuthorizationActivity)
    }

    @Test
    fun `wrong credentials keep the login screen`() {
        server.registerActivated("ann@example.org", "password1", "Ann")

        logIn("ann@example.org", "password2")

        assertFalse(ShtabSettings.isAuthorized)
        assertTrue(top() is AuthorizationActivity)
    }

    @Test
    fun `the host sheet takes a web address and refuses anything else`() {
        start()
        tap(R.id.host_settings)

        type(R.id.et_host, "not a host")
        tap(R.id.btn_apply)
        assertNotNull(view<EditText>(R.id.et_host).error)

        type(R.id.et_host, "https://tracker.example")
        tap(R.id.btn_apply)
        assertEquals("https://tracker.example/", ShtabSettings.baseUrl)
    }

    @Test
    fun `the language label switches between English and Russian`() {
        start()
        val before = ShtabSettings.currentLanguage

        tap(R.id.t_lang)

        assertEquals(if (before == "ru") "en" else "ru", ShtabSettings.currentLanguage)
        assertEquals(if (before == "ru") "RU" else "EN", view<TextView>(R.id.t_lang).text.toString())
    }

    @Test
    fun `the wizard creates the team, goes through its steps and opens the main screen on it`() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")
        assertTrue(top() is WizardActivity)

        type(R.id.input_team_name, "Acme")
        tap(R.id.btn_submit_wizard_step1)
        settle()
        tap(R.id.btn_submit_wizard_step2)
        settle()
        tap(R.id.btn_submit_wizard_step3)
        settle()
        assertEquals("Team Acme is ready", view<TextView>(R.id.tv_greeting).text.toString())
        tap(R.id.btn_submit_wizard_step4)
        settle(2000)

        assertTrue(top() is MainActivity)
        assertTrue(ShtabSettings.isStarted)
        val team = runBlocking { GlobalContext.get().get<AppDatabase>().teamDao().getTeamById(ShtabSettings.currentTeamId) }
        assertEquals("Acme", team?.name)
    }

    @Test
    fun `the wizard's logout ends the session and returns to the login screen`() {
        server.registerActivated("bob@example.org", "password1", "Bob")
        logIn("bob@example.org", "password1")

        tap(R.id.btn_logout)
        settle()

        assertFalse(ShtabSettings.isAuthorized)
        assertTrue(top() is AuthorizationActivity)
    }
}
