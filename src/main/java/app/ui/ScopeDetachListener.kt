/*
 * Cancels the given coroutine scope when the view is detached from its window, then unregisters
 * itself so the cancellation runs only once.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeDetachListener(private val scope: CoroutineScope) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        scope.cancel()
        view.removeOnAttachStateChangeListener(this)
    }
}
