/*
 * Supplies the device's preferred locales as a ReadOnlyLocaleList. It rebuilds the list only when
 * the platform returns a different LocaleList object and otherwise returns the cached one.
 * forLanguageTag builds a new wrapper on each call.
 */
package app.locale

import android.os.LocaleList
import sync.LockObject
import java.util.ArrayList
import java.util.Locale

class PlatformLocaleProvider : LocaleProvider {
    // cache
    var lastLocaleList: LocaleList? = null
    var cachedLocales: ReadOnlyLocaleList? = null
    val lock = LockObject()

    override fun getLocales(): ReadOnlyLocaleList {
        val platformLocales = LocaleList.getDefault()
        synchronized(lock) {
            val cachedLocales = cachedLocales
            // The check is by reference, so an equal but new LocaleList still triggers a rebuild;
            // lock keeps both cache fields updated together.
            if (cachedLocales != null && platformLocales === lastLocaleList) {
                return cachedLocales
            }
            // update cached values
            val items = ArrayList<LocaleItem>(platformLocales.size())
            for (i in 0 until platformLocales.size()) {
                items.add(LocaleItem(LocaleWrapper(platformLocales[i])))
            }
            val newLocales = ReadOnlyLocaleList(items)
            lastLocaleList = platformLocales
            this.cachedLocales = newLocales
            return newLocales
        }
    }

    override fun forLanguageTag(languageTag: String): LocaleWrapper {
        return LocaleWrapper(Locale.forLanguageTag(languageTag))
    }
}
