package com.app.shtab.ui.main.page

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.selector.EmojiAdapter
import com.app.shtab.R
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
import org.junit.After
import org.junit.Assert.assertEquals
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

/** J33: a page view opened shows its page, and a tap on its icon opens the selector, which takes a new emoji. */
@RunWith(RobolectricTestRunner::class)
class PageViewFragmentTest {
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

    private fun <T : View> find(root: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(root)) return root as T
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> find<T>(root.getChildAt(i), match)?.let { return it } }
        return null
    }

    @Test
    fun `a page view shows its page and takes the emoji chosen in the selector`() {
        val token = server.signIn()
        val team = server.createTeam(token, "Acme")
        opened += Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle()
        val main = opened.last() as MainActivity

        // The drawer's tap on a view row: the view model loads the view and the activity routes it.
        val api = GlobalContext.get().get<MobileApiDataSource>()
        val viewId = runBlocking { api.getProjectList(team, mapOf("parent" to "null")) }.getDataOrThrow()
            .resultsSafe.first { it.name == "Documents" }.id
        ViewModelProvider(main)[MainViewModel::class.java].onViewType(team, true, viewId)
        settle()

        val page = find<WebView>(main.window.decorView) { it.id == R.id.wv_description }!!
        val user = ShtabSettings.currentUserDetail.value!!.id
        assertEquals("${ShtabSettings.baseUrl}description/?token=$token&userId=$user&teamId=$team&viewId=$viewId&locale=${ShtabSettings.getLocale()}",
            shadowOf(page).lastLoadedUrl)

        // A new page has no cover: the user taps the page's icon where it shows.
        val icon = find<PageCoverView>(main.window.decorView) { it is PageCoverView }!!.binding.logoImage
        val at = IntArray(2).also(icon::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(0, 0, action, at[0] + icon.width / 2f, at[1] + icon.height / 2f, 0).also(main.window.decorView::dispatchTouchEvent).recycle()
        }
        settle(500)
        val selector = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SelectorDialogFragment>().single()
        find<RecyclerView>(selector.dialog!!.window!!.decorView) { it is RecyclerView && it.adapter is EmojiAdapter }!!
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()

        val chosen = EmojiEnum.entries.first().emoji
        assertEquals(chosen, runBlocking { api.getTaskViewDetails(team, viewId) }.getDataOrThrow().emoji)
    }
}
