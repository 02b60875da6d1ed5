/*
 * Wraps a platform locale so that equality, hashing and text all use its language tag, so two
 * items over different locale objects with the same tag are equal and hash alike.
 */
package app.locale

/**
 * Contains platform-dependent locale
 */
class LocaleItem(val platformLocale: PlatformLocale) {
    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other !is LocaleItem) {
            false
        } else if (this === other) {
            true
        } else {
            platformLocale.languageTag() == other.platformLocale.languageTag()
        }
    }

    override fun hashCode(): Int {
        return platformLocale.languageTag().hashCode()
    }

    override fun toString(): String {
        return platformLocale.languageTag()
    }
}
