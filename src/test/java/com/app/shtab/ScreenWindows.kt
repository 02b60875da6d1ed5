package com.app.shtab

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import com.app.shtab.ui.start.StartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A view and every view under it. */
fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The root view of every window, the top one last. */
@Suppress("UNCHECKED_CAST")
private fun rootViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
    return views.get(global.getMethod("getInstance").invoke(null)) as List<View>
}

/** The shown views of every window: the activity's, and those of the dialogs and popups over it, the top one last. */
fun windows(): List<View> = rootViews().filter { it.isShown }.flatMap { it.all() }

/** The shown view with this id nearest the top, or null. */
fun shownOrNull(id: Int): View? = windows().lastOrNull { it.id == id && it.isShown }

/** The item ids of the popup menu on top, none while no popup shows. */
fun menuItemIds(): List<Int> {
    val list = windows().filterIsInstance<ListView>().lastOrNull { (it.adapter?.count ?: 0) > 0 } ?: return emptyList()
    return (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? MenuItem)?.itemId }
}

/** Picks an item of the popup menu on top, or returns false while none shows it. */
fun pickMenuItem(itemId: Int): Boolean {
    val list = windows().filterIsInstance<ListView>().lastOrNull { (it.adapter?.count ?: 0) > 0 } ?: return false
    val position = (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? MenuItem)?.itemId == itemId } ?: return false
    return list.performItemClick(null, position, list.adapter.getItemId(position)).let { true }
}

/** Runs the main looper with the clock (debounced taps, the requests' threads) until [value] gives one. */
fun <T> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        runCatching(value).getOrNull()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out")
}

/**
 * A test that goes through the app's activities as a user does: those it opens, and those the app starts from them,
 * each set up and shown; an activity whose class name [opens] refuses is not opened, only named in [handedTo].
 */
open class FollowedActivities(private val opens: (String) -> Boolean = { true }) {
    val opened = ArrayList<Activity>()
    val handedTo = ArrayList<String>()

    /** Runs the main looper on a clock that follows real time, opening what the app starts. */
    fun settle(ms: Long = 1500) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            while (true) {
                val next = app.nextStartedActivity ?: break
                val name = next.component?.className ?: continue
                if (!opens(name)) handedTo += name
                else opened += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), next).setup().visible().get()
            }
            Thread.sleep(20)
        }
    }

    fun top(): Activity = opened.last { !it.isFinishing && !it.isDestroyed }

    /** Opens the launcher activity as a user starts the app. */
    fun start() {
        opened += Robolectric.buildActivity(StartActivity::class.java).setup().visible().get()
        settle()
    }

    /** The shown windows of the top activity, the dialogs and popups over it first. */
    fun roots(): List<View> =
        rootViews().filter { it.isShown && (it === top().window.decorView || activityOf(it.context) === top()) }.reversed()

    private fun activityOf(context: Context?): Activity? =
        if (context is Activity) context else (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    fun <T : View> view(id: Int): T = roots().firstNotNullOf { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }

    fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    fun tap(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /** Starts the app and logs in on its login screen. */
    fun logIn(email: String, password: String) {
        start()
        type(R.id.input_email, email)
        type(R.id.input_password, password)
        tap(R.id.btn_submit_login)
        settle(2000)
    }
}
