/*
 * Shows a SelectorDialogFragment on a bare AppCompatActivity and records the SelectorResult it
 * hands back as a fragment result. The result arrives under SELECTOR_FRAGMENT_REQUEST_KEY, and the
 * bundle holds it under that same key. tapFirstCell walks the dialog's view tree for the one
 * RecyclerView with the given adapter class and clicks its first item. The single test picks an
 * emoji on the first tab, then switches to the second tab and picks an icon, checking result after
 * each pick.
 */
package com.app.shtab.ui.main.selector

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.R
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The page picture selector: a pick in a tab reaches the opener as the selector's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorDialogFragmentTest {
    /**
     * The activity is built with the test instance, so each test method gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var result: SelectorResult? = null

    private fun open(): SelectorDialogFragment {
        // The listener is registered before show, so any result the dialog sets is delivered to
        // it; it is bound to the activity's lifecycle, which setup has already started.
        activity.supportFragmentManager.setFragmentResultListener("SELECTOR_FRAGMENT_REQUEST_KEY", activity) { _, bundle ->
            @Suppress("DEPRECATION")
            result = bundle.getParcelable("SELECTOR_FRAGMENT_REQUEST_KEY")
        }
        return SelectorDialogFragment().also {
            it.show(activity.supportFragmentManager, "selector")
            // Idling runs the pending show transaction, so the dialog and its views exist when
            // open returns.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Taps the first cell of the tab's grid, past the click debounce. */
    private fun tapFirstCell(selector: SelectorDialogFragment, adapter: Class<*>) {
        val grids = ArrayList<RecyclerView>()
        fun collect(view: android.view.View) {
            // The adapter class tells the two tab grids apart when more than one RecyclerView is
            // in the tree.
            if (view is RecyclerView && adapter.isInstance(view.adapter)) grids.add(view)
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(selector.dialog!!.window!!.decorView)
        // single fails unless exactly one grid with that adapter is found, and position 0 must
        // already be bound to a view holder.
        grids.single().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun `an emoji and an icon picked in their tabs come back as results`() {
        val selector = open()

        tapFirstCell(selector, app.selector.EmojiAdapter::class.java)
        assertEquals(SelectorResult.Emoji(EmojiEnum.entries.first().emoji), result)

        // Tab 1 holds the icon grid; idling lets the tab switch lay it out before the search.
        selector.dialog!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        tapFirstCell(selector, app.selector.IconAdapter::class.java)
        // The first icon cell is expected to return the stringValue of the first ViewTypeEnum
        // entry.
        assertEquals(SelectorResult.Icon(ViewTypeEnum.entries.first().stringValue), result)
    }
}
