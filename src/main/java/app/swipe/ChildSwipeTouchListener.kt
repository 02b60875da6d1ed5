package app.swipe

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** While a row's swipe buttons are open, hands the next touches to the callback, which acts on the button lifted over. */
class ChildSwipeTouchListener(
    val callback: SwipeButtonsCallback, val canvas: Canvas, val recyclerView: RecyclerView,
    val viewHolder: RecyclerView.ViewHolder, val dY: Float, val actionState: Int, val isCurrentlyActive: Boolean
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        callback.onTouchUp(canvas, recyclerView, viewHolder, dY, actionState, isCurrentlyActive, event)
        return false
    }
}
