package app.view.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listener for hiding the view on animation end
 *
 * @property view target view
 */
class HideOnEndListener(
    val view: View
) : AnimatorListenerAdapter() {

    /**
     * GONE rather than INVISIBLE, so the view also stops taking layout space.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
