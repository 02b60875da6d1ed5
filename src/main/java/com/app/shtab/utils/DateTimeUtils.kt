/*
 * Converts date and time strings between text shapes: java.text handles free patterns, java.time
 * handles ISO offset values, and kotlinx-datetime handles one fixed offset layout. Each method
 * parses and then formats or builds a value in a single call, and no mutable state is shared. The
 * two String methods return an empty string when parsing fails.
 */
package com.app.shtab.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char

object DateTimeUtils {

    /**
     * Parses with inputPattern and re-formats with outputPattern, both in the default locale; for
     * example, HH:mm:ss to HH:mm turns 10:15:30 into 10:15. Only a ParseException is caught, which
     * gives an empty string.
     */
    fun convertDate(
        value: String?,
        inputPattern: String,
        outputPattern: String,
    ): String {
        return try {
            val parsedValue = SimpleDateFormat(inputPattern, Locale.getDefault()).parse(value)
            SimpleDateFormat(outputPattern, Locale.getDefault()).format(parsedValue)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun formatIsoDateTime(value: String, pattern: String): String {
        return try {
            // The value must carry an offset, because text without one fails here and yields an
            // empty string. The result keeps the parsed offset and is not converted to another
            // zone.
            val date = OffsetDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)

            val formatter = DateTimeFormatter.ofPattern(pattern)
            date.format(formatter)
        } catch (e: DateTimeParseException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Matches exactly three fraction digits and a colon-separated offset, as in a time part like
     * T10:15:30.123+03:00.
     */
    val compoundFormat: DateTimeFormat<DateTimeComponents> = DateTimeComponents.Format {
        date(LocalDate.Formats.ISO)
        char('T')
        hour(); char(':'); minute(); char(':'); second()
        char('.')
        secondFraction(3)
        offsetHours()
        char(':')
        offsetMinutesOfHour()
    }

    fun parseCustomFieldDate(value: String): LocalDateTime {
        val dateTimeOffset = DateTimeComponents.Format {
            date(LocalDate.Formats.ISO)
            char('T')
            hour(); char(':'); minute(); char(':'); second()
            // Either fractional seconds with a "+HH:MM" offset, or no fraction with a "+HHMM" offset
            alternativeParsing({
                char('.')
                secondFraction(1, 3)
                offsetHours()
                char(':')
                offsetMinutesOfHour()
            }) {
                offsetHours()
                offsetMinutesOfHour()
            }
        }.parse(value)
        // The offset is parsed but dropped, so T10:15:30+0300 gives 10:15:30 and not a time
        // shifted to UTC.
        return LocalDateTime(dateTimeOffset.toLocalDate(), dateTimeOffset.toLocalTime())
    }
}
