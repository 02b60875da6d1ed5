package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.shtab.R

/**
 * The login screen's way to the confirmation screen (the account awaits its activation mail).
 */
data class LoginActionDirections(
    val isResend: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.actionLoginToRegistrationConfirm

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("isResend", this.isResend)
            return bundle
        }
}
