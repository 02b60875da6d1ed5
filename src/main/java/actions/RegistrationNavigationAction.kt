package actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.shtab.R

/**
 * The registration screen's way to the confirmation screen once the account is created.
 */
data class RegistrationNavigationAction(
    val isResend: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.actionRegistrationToRegistrationConfirm

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("isResend", this.isResend)
            return bundle
        }
}
