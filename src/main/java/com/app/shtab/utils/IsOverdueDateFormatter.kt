/*
 * Parses and formats LocalDate values with the Unicode pattern string that YearMonthDayFormatter
 * returns from toPattern.
 */
package com.app.shtab.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

@OptIn(FormatStringsInDatetimeFormats::class)
val IsOverdueDateFormatter: DateTimeFormat<LocalDate> = LocalDate.Format {
    byUnicodePattern(YearMonthDayFormatter.toPattern())
}
