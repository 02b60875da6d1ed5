/*
 * Shared formatter for timestamps ending in a literal Z, always in UTC.
 */
package com.app.shtab.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object LongISODateTimeFormatter: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()) {
    init {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
