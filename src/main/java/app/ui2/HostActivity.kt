/*
 * A base Activity that owns its own LifecycleRegistry and sends key events through
 * KeyEventDispatcher, so handlers on the decor view get the first chance to take them. For a full
 * dispatch, the dispatcher calls back into superDispatchKeyEvent to reach Activity's own handling.
 * onSaveInstanceState passes Lifecycle.State.CREATED to the registry before the platform saves
 * state.
 */
package app.ui2

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.collection.SimpleArrayMap
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.f0_2

open class HostActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {
    init {
        SimpleArrayMap<Any, Any>()
    }

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        // Returns true as soon as the decor view consumes the event ahead of the hierarchy;
        // otherwise the dispatcher runs the normal dispatch.
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) true else KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event)
    }

    /**
     * Final, so subclasses cannot change the path the dispatcher uses to reach Activity's built-in
     * dispatch.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        // Shortcuts skip the dispatcher's full path and fall back directly to Activity's handling.
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) true else super.dispatchKeyShortcutEvent(event)
    }

    override fun getLifecycle(): Lifecycle {
        return this.lifecycleRegistry
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f0_2.b_2.b(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Called before super so the registry receives CREATED before the instance state is
        // written.
        this.lifecycleRegistry.h(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }
}
