/*
 * Drives a MainActivity reached through StartActivity against a local BackendServer: it signs in,
 * creates a team and asks MainViewModel to open the team's Documents view. It then checks the URL
 * the page's WebView loaded and changes the page icon twice with real touches. pickEmoji sends a
 * down and an up at the icon's centre, finds the one SelectorDialogFragment among the fragments'
 * child managers, and clicks an emoji cell. Each chosen emoji is checked by reading the view back
 * from the server, so the assertions cover the saved value and not only the screen.
 */
package com.app.shtab.ui.main.page

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.PageApi
import app.binding.FileItemBinding
import app.selector.EmojiAdapter
import com.app.shtab.FollowedActivities
import com.app.shtab.R
import com.app.shtab.all
import com.app.shtab.await
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.ui.main.selector.SelectorDialogFragment
import com.app.shtab.ui.start.StartActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** A page view opened shows its page, and a tap on its icon, with a cover or without, opens the selector, which takes a new emoji. */
@RunWith(RobolectricTestRunner::class)
class PageViewFragmentTest : FollowedActivities() {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun setUp() {
        // ShtabSettings is process-wide, so a login left by an earlier test would still be present
        // without this logout.
        ShtabSettings.logout()
        // start returns the base URL that the app's API calls use, so it is set before any
        // activity is built.
        ShtabSettings.baseUrl = server.start()
    }

    @After
    fun tearDown() {
        server.stop()
        // stopKoin clears the global Koin context, so the next test's activities start with a new
        // one.
        stopKoin()
    }

    @Test
    fun `a page view shows its page and takes the emoji chosen in the selector`() {
        val token = server.signIn()
        val team = server.createTeam(token, "Acme")
        // opened comes from FollowedActivities. Only StartActivity is added here, and after
        // settling the last entry is read as the MainActivity it led to.
        opened += Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle()
        val main = opened.last() as MainActivity

        // The drawer's tap on a view row: the view model loads the view and the activity routes it.
        val api = GlobalContext.get().get<MobileApiDataSource>()
        // The parent value is the string null, so only top-level projects are listed; first throws
        // if none of them is named Documents.
        val viewId = runBlocking { api.getProjectList(team, mapOf("parent" to "null")) }.getDataOrThrow()
            .resultsSafe.first { it.name == "Documents" }.id
        ViewModelProvider(main)[MainViewModel::class.java].onViewType(team, true, viewId)
        settle()

        // The page's WebView is found by id anywhere in the decor view, once settle has let the
        // routing show the page.
        val page = main.window.decorView.all().first { it.id == R.id.wv_description } as WebView
        val user = ShtabSettings.currentUserDetail.value!!.id
        // The URL is compared as one string, so the order of token, userId, teamId, viewId and
        // locale must match exactly.
        assertEquals("${ShtabSettings.baseUrl}description/?token=$token&userId=$user&teamId=$team&viewId=$viewId&locale=${ShtabSettings.getLocale()}",
            shadowOf(page).lastLoadedUrl)

        // A new page has no cover: the user taps the page's icon where it shows, and picks an emoji.
        val cover = { main.window.decorView.all().filterIsInstance<PageCoverView>().first().binding as FileItemBinding }
        // Position 0 of the emoji grid must be EmojiEnum.entries[0], which the next line checks
        // against the emoji the server stored.
        pickEmoji(main, cover().logoImage, 0)
        assertEquals(EmojiEnum.entries[0].emoji, runBlocking { api.getTaskViewDetails(team, viewId) }.getDataOrThrow().emoji)

        // With a cover, the page's icon is drawn on it: a tap there opens the selector too.
        runBlocking { GlobalContext.get().get<PageApi>().updatePageIcon(team, viewId, "{\"avatar\":\"${ShtabSettings.baseUrl}media/cover.png\"}".toRequestBody("application/json".toMediaType())) }
        // The view is opened again so the screen loads the cover that was just saved.
        ViewModelProvider(main)[MainViewModel::class.java].onViewType(team, true, viewId)
        settle()
        // The block gives null until previewImage is shown, so the tap is sent only once the cover
        // draws the icon.
        pickEmoji(main, await { cover().previewImage.takeIf { it.isShown } }, 1)
        assertEquals(EmojiEnum.entries[1].emoji, runBlocking { api.getTaskViewDetails(team, viewId) }.getDataOrThrow().emoji)
    }

    private fun pickEmoji(main: MainActivity, icon: View, position: Int) {
        // getLocationInWindow writes the icon's window x and y into the array. For example, an
        // icon at (40, 200) that is 48 by 48 is tapped at (64, 224).
        val at = IntArray(2).also(icon::getLocationInWindow)
        // A down and then an up at one point make a single tap. Each event comes from obtain's
        // pool and is recycled after it is dispatched.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(0, 0, action, at[0] + icon.width / 2f, at[1] + icon.height / 2f, 0).also(main.window.decorView::dispatchTouchEvent).recycle()
        }
        settle(500)
        // The selector is shown from a fragment's child manager, so only child managers are
        // searched; single fails unless exactly one selector is found.
        val selector = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SelectorDialogFragment>().single()
        (selector.dialog!!.window!!.decorView.all().first { it is RecyclerView && it.adapter is EmojiAdapter } as RecyclerView)
            .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The emoji is saved after the click, so the caller queries the server only after this
        // settle.
        settle()
    }
}
