/*
 * Navigation arguments carrying a uid and an activation token, rebuilt from a Bundle by
 * fromBundle.
 */
package app.ui.authorization

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegistrationSuccessFragmentArgs(
  val uid: String,
  val activationToken: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegistrationSuccessFragmentArgs {
      bundle.setClassLoader(RegistrationSuccessFragmentArgs::class.java.classLoader)
      // An absent key and a key mapped to null both throw IllegalArgumentException, since neither
      // argument has a default value.
      val __uid : String?
      if (bundle.containsKey("uid")) {
        __uid = bundle.getString("uid")
        if (__uid == null) {
          throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      val __activationToken : String?
      if (bundle.containsKey("activation_token")) {
        __activationToken = bundle.getString("activation_token")
        if (__activationToken == null) {
          throw IllegalArgumentException("Argument \"activation_token\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activation_token\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both strings are non-null.
      return RegistrationSuccessFragmentArgs(__uid, __activationToken)
    }
  }
}
