/*
 * Reads the confirmation screen's required email argument out of a navigation Bundle, and throws
 * IllegalArgumentException rather than building the arguments without one.
 */
package auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordChangeConfirmFragmentArgs(
    val email: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordChangeConfirmFragmentArgs {
            bundle.classLoader = PasswordChangeConfirmFragmentArgs::class.java.classLoader
            val __email: String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // getString also yields null when the key holds a value that is not a String, so
                // an email that is present but null or of another type is refused here.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return PasswordChangeConfirmFragmentArgs(__email)
        }
    }
}
