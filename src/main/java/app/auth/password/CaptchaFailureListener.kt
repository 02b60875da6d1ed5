/*
 * Handles hCaptcha failures for one of two screens. It casts the given screen according to mode,
 * shows the exception message as a long toast when the message has text, and logs the exception
 * whether or not a toast was shown.
 */
package app.auth.password

import android.widget.Toast
import androidx.fragment.app.Fragment
import base.Screen
import app.logging.Logger
import com.app.shtab.ui.authorization.password.PasswordChangeConfirmFragment
import com.app.shtab.ui.authorization.password.RestoreAccountFragment
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.tasks.OnFailureListener

class CaptchaFailureListener(val fragment: Screen, val mode: Int) :
    OnFailureListener {

    override fun onFailure(e: HCaptchaException) {
        // Mode 0 serves the password change confirmation screen, any other the account restore screen
        val host: Fragment = when (mode) {
            // If the screen's type does not match the mode, the cast throws ClassCastException
            // before anything is shown or logged.
            0 -> fragment as PasswordChangeConfirmFragment
            else -> fragment as RestoreAccountFragment
        }
        val message = e.message
        if (!(message == null || message.isBlank())) {
            Toast.makeText(host.requireContext(), e.message, Toast.LENGTH_LONG)
                .show()
        }
        Logger.errorThrowable(e)
    }
}
