/*
 * Parses and formats LocalTime values with the Unicode pattern string that LongTimeFormatter
 * returns from toPattern.
 */
package com.app.shtab.utils

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

@OptIn(FormatStringsInDatetimeFormats::class)
val IsOverdueTimeFormatter: DateTimeFormat<LocalTime> = LocalTime.Format {
    byUnicodePattern(LongTimeFormatter.toPattern())
}
