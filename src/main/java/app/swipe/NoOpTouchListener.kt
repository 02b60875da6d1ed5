package app.swipe

import android.view.MotionEvent
import android.view.View

/** Lets every touch through to the list once a swipe is over. */
class NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean = false
}
