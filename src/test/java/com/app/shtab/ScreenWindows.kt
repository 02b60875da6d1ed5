package com.app.shtab

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A view and every view under it. */
fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The shown views of every window: the activity's, and those of the dialogs and popups over it, the top one last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }
    return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isShown }.flatMap { it.all() }
}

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
