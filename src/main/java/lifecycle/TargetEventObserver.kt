package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the action each time the lifecycle passes the target event, until the lifecycle is
 * destroyed.
 */
class TargetEventObserver(
    private val lifecycle: Lifecycle,
    private val target: Lifecycle.Event,
    private val action: () -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == target) action()
        if (event == Lifecycle.Event.ON_DESTROY) lifecycle.removeObserver(this)
    }
}
