/*
 * Set on the recycler view while a row is being swiped. When the finger lifts or the gesture is
 * cancelled, it compares the swipe offset with the button width to decide which side's buttons
 * stay revealed. If any buttons are shown, it gives haptic feedback and installs a
 * ChildTouchResetListener for the next touch. It also makes every current row non-clickable.
 */
package app.swipe

import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import com.app.shtab.ui.main.tasks.list.swipe.ButtonsState

class SwipeTouchListener(
    val dX: Float, val dY: Float, val actionState: Int, val canvas: Canvas,
    val viewHolder: RecyclerView.ViewHolder, val recyclerView: RecyclerView,
    val callback: SwipeButtonsCallback, val isCurrentlyActive: Boolean
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // isSwiping becomes true only on ACTION_UP or ACTION_CANCEL and false for any other
        // action.
        callback.isSwiping = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP

        if (callback.isSwiping) {
            Logger.debug("vibrate1")
            // With buttonWidth 200, a dX of -250 reveals the right buttons and 250 reveals the
            // left; a dX of 150 leaves the state as it was.
            if (dX < -callback.buttonWidth) callback.buttonsState = ButtonsState.RIGHT_VISIBLE
            else if (dX > callback.buttonWidth) callback.buttonsState = ButtonsState.LEFT_VISIBLE
            // The state may already be non-GONE from an earlier swipe, so this branch can run
            // without either comparison matching.
            if (callback.buttonsState != ButtonsState.GONE) {
                recyclerView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                recyclerView.setOnTouchListener(
                    ChildTouchResetListener(
                        dX,
                        dY,
                        actionState,
                        canvas,
                        viewHolder,
                        recyclerView,
                        callback,
                        isCurrentlyActive
                    )
                )
                // Every current row becomes non-clickable, and this listener never makes them
                // clickable again.
                for (i in 0 until recyclerView.childCount) recyclerView.getChildAt(i).isClickable =
                    false
            }
        }
        // Returning false leaves the event to the recycler view's own handling.
        return false
    }
}
