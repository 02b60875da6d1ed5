package app.view.transition

import androidx.transition.Transition

/**
 * Transition listener that redirects all callbacks to lambdas
 *
 * @property onStartListener onStart
 * @property onCancelListener onCancel
 * @property onEndListener onEnd
 * @property onPauseListener onPause
 * @property onResumeListener onResume
 *
 */
class CallbackTransitionListener(
    val onStartListener: ((Transition) -> Unit)?,
    val onCancelListener: ((Transition) -> Unit)?,
    val onEndListener: ((Transition) -> Unit)?,
    val onPauseListener: ((Transition) -> Unit)?,
    val onResumeListener: ((Transition) -> Unit)?
) : Transition.TransitionListener {

    /**
     * Each callback does nothing when its lambda is null.
     */
    override fun onTransitionStart(transition: Transition) {
        onStartListener?.invoke(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        onResumeListener?.invoke(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        onCancelListener?.invoke(transition)
    }

    /**
     * The reverse-aware end reuses onTransitionEnd, so onEndListener fires for both.
     */
    override fun onTransitionEnd(transition: Transition, isReverse: Boolean) {
        onTransitionEnd(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        onPauseListener?.invoke(transition)
    }

    /**
     * The reverse-aware start reuses onTransitionStart, so onStartListener fires for both.
     */
    override fun onTransitionStart(transition: Transition, isReverse: Boolean) {
        onTransitionStart(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        onEndListener?.invoke(transition)
    }
}
