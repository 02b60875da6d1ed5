package app.ui.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/**
 * Has no effect when registered.
 */
class PageFragmentLifecycleCallbacks : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // Nothing to do when a fragment is attached.
    }
}
