/*
 * Navigation action to the change-confirm destination; each read of arguments builds a new Bundle
 * holding the email under the key "email".
 */
package app.auth.password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.shtab.R

data class ActionRestoreAccountFragmentToChangeConfirm(
    val email: String
) : NavDirections {
    override val actionId: Int = R.id.action_restoreAccountFragment_to_changeConfirm

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("email", this.email)
            return bundle
        }
}
