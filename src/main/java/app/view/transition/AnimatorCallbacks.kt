package app.view.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Animator listener adapter that redirects callbacks to lambdas
 *
 * @property endAction AnimatorListener onEnd
 * @property startAction AnimatorListener onStart
 */
class AnimatorCallbacks(
    val endAction: ((Animator) -> Unit)?,
    val startAction: ((Animator) -> Unit)?
) : AnimatorListenerAdapter() {

    /**
     * A null lambda makes its callback do nothing, and other animator events keep the adapter's
     * empty defaults.
     */
    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        startAction?.invoke(animation)
    }
}
