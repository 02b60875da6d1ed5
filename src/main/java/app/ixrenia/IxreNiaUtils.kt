/*
 * Calls onRelease on the listeners of a view and every view under it; each view keeps them in a
 * holder stored under a pooling-container view tag.
 */
package app.ixrenia

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

object IxreNiaUtils {

    val listenerHolderTagKey: Int = R.id.pooling_container_listener_holder_tag

    val isPoolingContainerTagKey: Int = R.id.is_pooling_container_tag

    fun disposeChildren(view: View) {
        view.allViews.forEach { child ->
            val listeners = child.getListenerHolder().listeners
            // Listeners are notified from the last one to the first.
            for (i in (listeners.size - 1) downTo 0) {
                listeners[i].onRelease()
            }
        }
    }

    fun View.getListenerHolder(): PasswordValidator {
        // A missing holder is created and saved in the tag, so every later call on that view gets
        // the same instance.
        return getTag(listenerHolderTagKey) as PasswordValidator? ?: PasswordValidator().also {
            setTag(listenerHolderTagKey, it)
        }
    }
}
