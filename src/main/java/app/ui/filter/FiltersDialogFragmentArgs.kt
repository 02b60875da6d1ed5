/*
 * Holds the team id passed to the filters dialog and rebuilds it from a navigation argument
 * Bundle.
 */
package app.ui.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class FiltersDialogFragmentArgs(
    val teamId: Int
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiltersDialogFragmentArgs {
            bundle.classLoader = FiltersDialogFragmentArgs::class.java.classLoader
            val __teamId : Int
            // teamId has no default, so a Bundle without the key throws IllegalArgumentException
            // rather than yielding the 0 that getInt returns for a missing key.
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getInt("teamId")
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            return FiltersDialogFragmentArgs(__teamId)
        }
    }
}
