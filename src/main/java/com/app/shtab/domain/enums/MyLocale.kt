/*
 * Two locales, each holding its language code string.
 */
package com.app.shtab.domain.enums

enum class MyLocale(val locale: String) {
    RU("ru"), EN("en")
}
