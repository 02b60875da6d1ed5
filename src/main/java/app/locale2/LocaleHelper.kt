/*
 * Switches the app language: it saves the chosen code in two preference stores and then applies it
 * as the default locale and layout direction. On Android N and later it returns a new
 * configuration context; on older versions it updates the given context's resources in place and
 * returns that context.
 */
package app.locale2

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import com.app.shtab.services.ShtabSettings
import java.util.Locale

object LocaleHelper {
fun setLocale(context: Context, language: String?): Context {
    // A null language throws a NullPointerException here, before anything is saved.
    language!!

    ShtabSettings.preferences.run{
        editor = preferences.edit()
        editor?.putString("LOCAL_DATA_LANG", language)
        editor?.apply()
    }

    // The same code is also written to the default shared preferences under a second key, so both
    // stores hold the same value.
    PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("Locale.Helper.Selected.Language", language)
            .apply()

    val resources: Resources

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val configuration = context.resources.configuration
        val locale = Locale(language)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // The caller must use the returned context, because the original context's resources are
        // left unchanged on this path.
        return context.createConfigurationContext(configuration)
    }
    val configuration = context.resources.configuration
    var locale = Locale(language)
    Locale.setDefault(locale)
    configuration.locale = locale
    configuration.setLayoutDirection(locale)
    resources = context.resources
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return context
}
}
