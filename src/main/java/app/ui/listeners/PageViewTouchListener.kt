/*
 * Records the raw screen Y of each finger lift into the fragment's keyboardClickOffset and logs
 * it. It returns false, so the touch is never consumed and the view still handles it.
 */
package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import app.logging.Logger
import com.app.shtab.ui.main.page.PageViewFragment

class PageViewTouchListener(val fragment: PageViewFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (event.action == MotionEvent.ACTION_UP) {
            val rawY = event.rawY.toInt()
            fragment.keyboardClickOffset = rawY
            Logger.debug("click on coordinates: $x, $y  RAW: $rawY")
        }
        return false
    }
}
