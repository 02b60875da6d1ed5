package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.logging.Logger

/**
 * Logs the lifecycle events of the fragment it is added to.
 */
class FragmentLifecycleObserver(private val fragment: Fragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.debug("${fragment.javaClass.simpleName}: $event")
    }
}
