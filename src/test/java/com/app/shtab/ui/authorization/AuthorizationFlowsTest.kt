/*
 * Drives the authorization screens through Robolectric against a BackendServer started fresh for
 * each test, whose address becomes ShtabSettings.baseUrl once the stored session is cleared. Tests
 * act through the helpers of FollowedActivities (start, tap, type, logIn, settle, view, top). They
 * check the outcome in ShtabSettings, in the mail the server recorded, in the views of the screen
 * on top, or in handedTo. The predicate passed to the base class matches only StartActivity and
 * AuthorizationActivity, so the wizard and main screen appear in handedTo by name instead of
 * running. Mailed links are resolved through the package manager, so the manifest's intent filters
 * pick the screen they open.
 */
package com.app.shtab.ui.authorization

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.shtab.FollowedActivities
import com.app.shtab.R
import com.app.shtab.di.AppBus
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.start.StartActivity
import com.app.shtab.ui.wizard.WizardActivity
import com.google.android.material.textfield.TextInputLayout
import editoractions.LoginRepository
import kotlinx.coroutines.runBlocking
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
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/**
 * The authorization screens from the launcher activity, as a user goes through them: log in,
 * the server host sheet, the hidden token sheet, the language switch, registration, the confirmation
 * screen's resend, the activation link, the restore mail and the new password from
 * its link, with the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationFlowsTest : FollowedActivities(
    // The activities the authorization screens hand on to (the wizard, the main screen): named in handedTo, not opened.
    { it == StartActivity::class.java.name || it == AuthorizationActivity::class.java.name }
) {
    // JUnit builds a new instance for each test, so every test gets its own server, and no
    // accounts or mail carry over.
    private val server = BackendServer()

    @Before
    fun setUp() {
        // Starts from a logged-out state before pointing the app at this test's server; start
        // returns the address used as baseUrl.
        ShtabSettings.logout()
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        // Koin's global context outlives a test; stopping it lets the next test's application
        // start its own container.
        stopKoin()
    }

    /** Follows a mailed link as the system would: to the activity the manifest routes it to. */
    private fun follow(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // single fails the test when the link resolves to no activity or to more than one, instead
        // of quietly picking one.
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).single().activityInfo
        // Makes the intent explicit for the resolved activity, as the system would after choosing
        // it.
        intent.setClassName(target.packageName, target.name)
        // Kept in opened next to the activities the base class started, then settle lets the new
        // screen finish its posted work.
        opened += Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), intent).setup().visible().get()
        settle()
    }

    // Searches every root the base class reports, so sheets and dialogs count; isShown also needs
    // each ancestor to be visible.
    private fun shown(id: Int): Boolean = roots().any { it.findViewById<View>(id)?.isShown == true }

    // Opens a fresh login screen, switches to registration and submits; confirm defaults to
    // password so the form is otherwise valid.
    private fun register(first: String, email: String, password: String, confirm: String = password) {
        start()
        tap(R.id.btn_registration)
        type(R.id.input_first_name, first)
        type(R.id.input_email, email)
        type(R.id.input_password, password)
        type(R.id.input_confirm_password, confirm)
        tap(R.id.btn_submit_registration)
        settle()
    }

    @Test
    fun `logging in on the login screen signs in and goes on from the start screen`() {
        // registerActivated returns the account's token, which createTeam needs; with a team the
        // last hand-off is MainActivity, while the team-less restore test ends in WizardActivity.
        server.createTeam(server.registerActivated("ann@example.org", "password1", "Ann"), "Acme")

        logIn("ann@example.org", "password1")

        assertTrue(ShtabSettings.isAuthorized)
        assertEquals(MainActivity::class.java.name, handedTo.last())
    }

    @Test
    fun `the login screen sends nothing for an invalid email or a short password`() {
        server.registerActivated("ann@example.org", "password1", "Ann")

        // The address has no top-level domain, so the form's own check sets an error on the
        // EditText before any request.
        logIn("ann@example", "password1")
        assertNotNull(view<EditText>(R.id.input_email).error)

        type(R.id.input_email, "ann@example.org")
        // Seven characters, one fewer than the eight the password rules ask for in
        // CustomViewsTest; this error lands on the TextInputLayout, not the EditText.
        type(R.id.input_password, "pass123")
        tap(R.id.btn_submit_login)
        assertNotNull(view<TextInputLayout>(R.id.input_password_layout).error)

        // Neither attempt authorized the app or left the authorization screen.
        assertFalse(ShtabSettings.isAuthorized)
        assertTrue(top() is AuthorizationActivity)
    }

    @Test
    fun `wrong credentials keep the login screen`() {
        server.registerActivated("ann@example.org", "password1", "Ann")

        // The server refuses password2, so settings stay unauthorized and the login screen stays
        // on top.
        logIn("ann@example.org", "password2")

        assertFalse(ShtabSettings.isAuthorized)
        assertTrue(top() is AuthorizationActivity)
    }

    @Test
    fun `a token pasted in the hidden token sheet signs in on the host it names`() {
        // The token comes straight from the server, so the sheet is the one way it reaches the app
        // in this test.
        val token = server.registerActivated("ann@example.org", "password1", "Ann")
        server.createTeam(token, "Acme")
        val host = ShtabSettings.baseUrl
        start()
        // The working host is saved and then overwritten, so a pass shows that the host typed in
        // the sheet is the one used.
        ShtabSettings.baseUrl = "https://elsewhere.example/"

        // The sheet opens from a tap on the header logo.
        tap(R.id.header_logo)
        type(R.id.et_base_url, host)
        // The token goes into the field with id et_add_subtask, and the sheet submits through
        // btn_submit_login.
        type(R.id.et_add_subtask, token)
        tap(R.id.btn_submit_login)
        // A larger settle than the other steps, for the sign-in request and the hand-off that
        // follows it.
        settle(2000)

        assertEquals(host, ShtabSettings.baseUrl)
        assertEquals(token, ShtabSettings.accessToken)
        assertEquals(MainActivity::class.java.name, handedTo.last())
    }

    @Test
    fun `the host sheet takes a web address and refuses anything else`() {
        start()
        tap(R.id.host_settings)

        // Text that is not a web address is refused with an error on the field itself.
        type(R.id.et_host, "not a host")
        tap(R.id.btn_apply)
        assertNotNull(view<EditText>(R.id.et_host).error)

        type(R.id.et_host, "https://tracker.example")
        tap(R.id.btn_apply)
        assertEquals("https://tracker.example/", ShtabSettings.baseUrl)
    }

    /** After a login failed on an unreachable host, the host set in the sheet is where the next login goes. */
    @Test
    fun `a host set after a failed login is the one the next login goes to`() {
        server.createTeam(server.registerActivated("ann@example.org", "password1", "Ann"), "Acme")
        val host = ShtabSettings.baseUrl
        // Nothing listens on port 1 of loopback, so this login fails on the connection, not on the
        // credentials.
        ShtabSettings.baseUrl = "http://127.0.0.1:1/"
        logIn("ann@example.org", "password1")
        assertFalse(ShtabSettings.isAuthorized)

        tap(R.id.host_settings)
        type(R.id.et_host, host)
        tap(R.id.btn_apply)
        // The form still holds the typed credentials, so only the submit button is tapped again.
        tap(R.id.btn_submit_login)
        settle(2000)

        assertTrue(ShtabSettings.isAuthorized)
    }

    @Test
    fun `the language label switches between English and Russian on the login and registration screens`() {
        start()
        // Works from either starting language by predicting the other one.
        val before = ShtabSettings.currentLanguage

        tap(R.id.t_lang)

        assertEquals(if (before == "ru") "en" else "ru", ShtabSettings.currentLanguage)
        // The label names the language a tap would switch to: starting in ru, the language becomes
        // en and the label reads RU.
        assertEquals(if (before == "ru") "RU" else "EN", view<TextView>(R.id.t_lang).text.toString())
        // The authorization screens started next are in the chosen language.
        start()
        // Starting in Russian, the fresh login title now reads Sign in; starting in English, it is
        // the Russian title.
        assertEquals(if (before == "ru") "Sign in" else "Вход", view<TextView>(R.id.title_login).text.toString())

        // The registration screen's label switches back through the activity's locale.
        tap(R.id.btn_registration)
        // A second tap, now on the registration screen, brings back the starting language.
        tap(R.id.t_lang)
        assertEquals(if (before == "ru") "ru" else "en", ShtabSettings.currentLanguage)
    }

    @Test
    fun `Back on the registration screen returns to the login screen`() {
        start()
        tap(R.id.btn_registration)

        (top() as AuthorizationActivity).onBackPressedDispatcher.onBackPressed()
        settle()

        // The forgot-password link is used as the sign that the login form is back.
        assertTrue(shown(R.id.t_forgot_password))
    }

    /** The registration form, the confirmation screen, then the mailed activation link opens the wizard. */
    @Test
    fun `registering sends the activation mail whose link signs in and opens the wizard`() {
        register("Eve", "eve@example.org", "password1")

        // The confirmation screen names the address the activation mail went to.
        assertTrue(shown(R.id.t_hint_send_mail))
        assertTrue(view<TextView>(R.id.t_hint_send_mail).text.contains("eve@example.org"))
        // lastMailTo gives the link from the newest mail to that address, or null when none was
        // sent.
        val link = server.lastMailTo("eve@example.org")
        assertNotNull(link)

        follow(link!!)
        // The longest settle in the file, covering activation, sign-in and the hand-off.
        settle(7000)

        assertTrue(ShtabSettings.isAuthorized)
        // The new account has no team, so it goes on to the wizard.
        assertEquals(WizardActivity::class.java.name, handedTo.last())
    }

    @Test
    fun `the registration form sends nothing while a field breaks its rule`() {
        // A name of two spaces is refused like an empty one, with the error on the name layout.
        register("  ", "eve@example.org", "password1")
        assertNotNull(view<TextInputLayout>(R.id.input_first_name_layout).error)

        type(R.id.input_first_name, "Eve")
        type(R.id.input_email, "eve@example")
        tap(R.id.btn_submit_registration)
        assertNotNull(view<EditText>(R.id.input_email).error)

        type(R.id.input_email, "eve@example.org")
        // The two passwords match but are seven characters long, so the length rule fires on the
        // password layout.
        type(R.id.input_password, "pass123")
        type(R.id.input_confirm_password, "pass123")
        tap(R.id.btn_submit_registration)
        assertNotNull(view<TextInputLayout>(R.id.input_password_layout).error)

        // The password is now valid but the confirmation still reads pass123, so the mismatch
        // error goes on the confirm layout.
        type(R.id.input_password, "password1")
        tap(R.id.btn_submit_registration)
        assertNotNull(view<TextInputLayout>(R.id.input_confirm_password_layout).error)

        // No mail to the address shows that none of the four submits reached the server.
        assertNull(server.lastMailTo("eve@example.org"))
    }

    /** A refused registration shows the server's message on the form. */
    @Test
    fun `registering an email that already has an account shows the server's refusal`() {
        // The account exists beforehand, so the registration is refused and the form shows the
        // server's own text.
        server.registerActivated("eve@example.org", "password1", "Eve")

        register("Eve", "eve@example.org", "password1")

        assertEquals("A user with this email already exists.", view<TextView>(R.id.error_registration).text.toString())
    }

    /** A login of an account not yet activated leads to the confirmation screen, whose resend mails a new link. */
    @Test
    fun `the confirmation screen resends the activation mail with a new link`() {
        // Registers through the repository from Koin, built for the current baseUrl, so the
        // account exists unactivated without going through the form.
        runBlocking {
            GlobalContext.get().get<LoginRepository> { parametersOf(ShtabSettings.baseUrl) }
                .loginDatasource.registrationRequest("Fay", "", "fay@example.org", "password1", "captcha")
        }
        // The first activation link, kept to compare with the resent one.
        val first = server.lastMailTo("fay@example.org")

        // Logging in to the unactivated account leads to the confirmation screen.
        logIn("fay@example.org", "password1")
        tap(R.id.resend)

        val second = server.lastMailTo("fay@example.org")
        // The resend must mail a link different from the first.
        assertNotEquals(first, second)
        assertTrue(shown(R.id.btn_submit_login))
        // The login's 403 led here; it raises no forbidden event that the main screen would open on later.
        assertFalse(GlobalContext.get().get<AppBus>().forbiddenState.value)
    }

    /** The restore mail's link opens the new-password screen; the new password then logs in. */
    @Test
    fun `restoring the account mails a link that sets a new password`() {
        server.registerActivated("gus@example.org", "password1", "Gus")
        start()
        tap(R.id.t_forgot_password)
        type(R.id.input_email, "gus@example.org")
        tap(R.id.btn_submit_login)
        // The restore request also ends on the sent-mail hint that names the address.
        assertTrue(view<TextView>(R.id.t_hint_send_mail).text.contains("gus@example.org"))

        follow(server.lastMailTo("gus@example.org")!!)
        // Meets the password rules: more than eight characters, with digits and Latin letters.
        type(R.id.input_password, "Newpassword1!")
        type(R.id.input_password_confirm, "Newpassword1!")
        tap(R.id.btn_submit_login)
        // A saved password returns to the login form.
        assertTrue(shown(R.id.t_forgot_password))

        logIn("gus@example.org", "Newpassword1!")
        assertTrue(ShtabSettings.isAuthorized)
        // Gus has no team, so the login with the new password goes on to the wizard.
        assertEquals(WizardActivity::class.java.name, handedTo.last())
    }

    @Test
    fun `an unknown email on the restore screen shows the not-found block and mails nothing`() {
        start()
        tap(R.id.t_forgot_password)
        type(R.id.input_email, "nobody@example.org")
        tap(R.id.btn_submit_login)

        // The not-found block shows, and the server recorded no mail to that address.
        assertTrue(shown(R.id.not_found_email_container))
        assertNull(server.lastMailTo("nobody@example.org"))
    }

    @Test
    fun `the new password is not sent while the two fields differ`() {
        server.registerActivated("gus@example.org", "password1", "Gus")
        start()
        tap(R.id.t_forgot_password)
        type(R.id.input_email, "gus@example.org")
        tap(R.id.btn_submit_login)
        follow(server.lastMailTo("gus@example.org")!!)

        type(R.id.input_password, "Newpassword1!")
        // The two entries differ in one digit.
        type(R.id.input_password_confirm, "Newpassword2!")
        tap(R.id.btn_submit_login)

        // The mismatch error shows, and logging in with the first entry fails, so no new password
        // was saved.
        assertTrue(shown(R.id.not_equal_password_error))
        logIn("gus@example.org", "Newpassword1!")
        assertFalse(ShtabSettings.isAuthorized)
    }
}
