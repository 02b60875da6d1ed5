/*
 * Rebuilds the change-password arguments from a navigation Bundle and requires both the "uid" and
 * "restore_token" string entries. A missing key or a null value throws IllegalArgumentException,
 * so no instance is ever built with either value absent.
 */
package app.auth.password

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangePasswordFragmentArgs(
    val uid: String,
    val restoreToken: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePasswordFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ChangePasswordFragmentArgs::class.java.classLoader
            val __uid: String?
            if (bundle.containsKey("uid")) {
                __uid = bundle.getString("uid")
                if (__uid == null) {
                    throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            val __restore_token: String?
            if (bundle.containsKey("restore_token")) {
                __restore_token = bundle.getString("restore_token")
                if (__restore_token == null) {
                    throw IllegalArgumentException("Argument \"restore_token\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"restore_token\" is missing and does not have an android:defaultValue")
            }
            return ChangePasswordFragmentArgs(__uid, __restore_token)
        }
    }
}
