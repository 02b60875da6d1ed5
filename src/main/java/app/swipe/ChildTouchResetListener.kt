/*
 * Waits for the next finger-down on the recycler view and then hands touch handling to a
 * ChildSwipeTouchListener built from the saved swipe state. It returns false every time, so the
 * recycler view still processes each event. The constructor does not store dX, so it is not passed
 * on.
 */
package app.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildTouchResetListener(
    dX: Float, val dY: Float, val actionState: Int, val canvas: Canvas,
    val viewHolder: RecyclerView.ViewHolder, val recyclerView: RecyclerView,
    val callback: SwipeButtonsCallback, val isCurrentlyActive: Boolean
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            recyclerView.setOnTouchListener(
                ChildSwipeTouchListener(
                    callback,
                    canvas,
                    recyclerView,
                    viewHolder,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            )
        }
        // Not consuming the event lets the recycler view handle the touch as usual.
        return false
    }
}
