/*
 * Observes a fragment's lifecycle. In callback d it builds a PasswordValidator from the fragment's
 * context and registers a CallbackAdapter for this observer with the activity under
 * "permissionsKey". All other callbacks do nothing.
 */
package app.ui.permissions

import androidx.fragment.app.Fragment
import androidx.lifecycle.f_2
import androidx.lifecycle.s_2
import app.support.callbacks.CallbackAdapter

class PermissionsObserver(val fragment: Fragment): f_2 {
    var permissions: PasswordValidator? = null
    override fun c(owner: s_2) {
    }

    /**
     * The fragment must be attached when this runs, because requireContext and requireActivity
     * throw otherwise.
     */
    override fun d(owner: s_2) {
        fragment.apply {
            this@PermissionsObserver.permissions = PasswordValidator(requireContext())
            requireActivity().k.c("permissionsKey",
                owner, e.b_2(), CallbackAdapter(6, this@PermissionsObserver))
        }
    }

    override fun f(owner: s_2) {

    }

    override fun m(owner: s_2) {

    }

    override fun p(owner: s_2) {

    }

    override fun t(owner: s_2) {

    }
}
