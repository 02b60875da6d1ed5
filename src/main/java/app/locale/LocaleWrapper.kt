package app.locale

import java.util.Locale

/**
 * Wraps a [Locale] as a [PlatformLocale].
 */
class LocaleWrapper(val locale: Locale) : PlatformLocale {
    /**
     * The tag comes from Locale.toLanguageTag, so equality and hashing in LocaleItem depend on it.
     */
    override fun languageTag(): String {
        return locale.toLanguageTag()
    }
}
