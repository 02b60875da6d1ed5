/*
 * Navigation arguments holding a single resend flag, rebuilt from a Bundle by fromBundle.
 */
package app.ui.authorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationConfirmFragmentArgs(
  val isResend: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationConfirmFragmentArgs {
      bundle.setClassLoader(RegistrationConfirmFragmentArgs::class.java.classLoader)
      val __isResend : Boolean
      // A missing key yields false, the same as the constructor default, so an empty bundle still
      // produces valid arguments.
      if (bundle.containsKey("isResend")) {
        __isResend = bundle.getBoolean("isResend")
      } else {
        __isResend = false
      }
      return RegistrationConfirmFragmentArgs(__isResend)
    }
  }
}
