package app.view.transition

import app.transport.store.n_2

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
    val onStartListener: ((n_2) -> Unit)?,
    val onCancelListener: ((n_2) -> Unit)?,
    val onEndListener: ((n_2) -> Unit)?,
    val onPauseListener: ((n_2) -> Unit)?,
    val onResumeListener: ((n_2) -> Unit)?
) : n_2.d_2 {

    /**
     * Each callback does nothing when its lambda is null.
     */
    override fun a(transition: n_2) {
        onStartListener?.invoke(transition)
    }

    override fun b(transition: n_2) {
        onResumeListener?.invoke(transition)
    }

    override fun c(transition: n_2) {
        onCancelListener?.invoke(transition)
    }

    /**
     * d reuses b, so onResumeListener fires for both.
     */
    override fun d(transition: n_2) {
        b(transition)
    }

    override fun e(transition: n_2) {
        onPauseListener?.invoke(transition)
    }

    /**
     * f reuses a, so onStartListener fires for both.
     */
    override fun f(transition: n_2) {
        a(transition)
    }

    override fun g(transition: n_2) {
        onEndListener?.invoke(transition)
    }
}
