/*
 * Slides the filter dialog's search layout in or out from the start edge over 300 ms with linear
 * timing, hiding it when hidden is true.
 */
package app.ui.filter

import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import com.app.shtab.ui.dialogs.filter.FiltersDialogFragment

class SlideTransitionRunnable(
    private val fragment: FiltersDialogFragment,
    private val hidden: Boolean
) : Runnable {

    override fun run() {
        val transition = Slide(Gravity.START).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            addTarget(fragment.binding!!.searchLayout)
        }

        // The delayed transition must begin before isGone changes, or the change is not animated.
        // The fragment's binding must be non-null when this runs, or the !! throws.
        TransitionManager.beginDelayedTransition(fragment.binding!!.root, transition)

        fragment.binding!!.searchLayout.isGone = hidden
    }
}
