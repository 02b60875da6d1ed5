package comment

import android.view.View
import com.app.shtab.ui.main.tasks.details.comments.CommentContainerView

/**
 * Scrolls the screen to the end, where the comment input is, once the input has been laid out.
 */
class ScrollToEndRunnable(private val view: CommentContainerView) : Runnable {
    override fun run() {
        view.scrollContainer?.fullScroll(View.FOCUS_DOWN)
    }
}
