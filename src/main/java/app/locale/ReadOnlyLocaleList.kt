/*
 * Exposes locale items as a read-only Collection that delegates to the given list; equality
 * compares the lists in order, so the same locales in another order differ.
 */
package app.locale

/**
 * Contains a list of LocaleItems.
 */
class ReadOnlyLocaleList(val locales: List<LocaleItem>) : Collection<LocaleItem> by locales {
    override val size: Int = locales.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyLocaleList) return false
        return locales == other.locales
    }

    override fun hashCode(): Int {
        return locales.hashCode()
    }

    override fun toString(): String {
        return "LocaleList(localeList=$locales)"
    }
}
