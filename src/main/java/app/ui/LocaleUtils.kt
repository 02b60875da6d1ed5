package app.ui

import android.content.res.Configuration
import androidx.annotation.StringRes
import com.app.shtab.di.App
import java.util.Locale

/**
 * Utility function to get a string from resources using the default locale.
 *
 * @param id The resource ID of the string to retrieve.
 * @return The localized string.
 *
 * @see App for getting access to the Application context.
 */
/** A string resource in the device's language (the registration screen's form). */
fun Int.getLocalizedString(): String = LocaleUtils.getLocalizedString(this)

object LocaleUtils {
fun getLocalizedString(@StringRes id: Int): String {
    // Get the default locale of the device
    val defaultLocale: Locale = Locale.getDefault()
    val formatArgs = emptyArray<Any>()

    // Create a new Configuration instance with the default locale
    val config = Configuration(App.AppAccessor.getInstance().resources.configuration)
    config.setLocale(defaultLocale)

    // Create a new context with the provided configuration
    val context = App.AppAccessor.getInstance().createConfigurationContext(config)

    // Fetch and return the localized string
    return context.getString(id, *formatArgs)
}
}
