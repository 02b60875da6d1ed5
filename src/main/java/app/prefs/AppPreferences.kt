package app.prefs

import android.app.Application
import android.content.SharedPreferences

class AppPreferences(application: Application) {
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    val preferences: SharedPreferences =
        application.getSharedPreferences("com.app.shtab.android.app_preferences", 0)

    /** The name the session repository (a field, from Java) and the login screen read them under. */
    @JvmField
    val sharedPreferences: SharedPreferences = preferences

    /**
     * Stays null until an editor is assigned.
     */
    var editor: SharedPreferences.Editor? = null
}
