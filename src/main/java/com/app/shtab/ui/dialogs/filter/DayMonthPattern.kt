/*
 * Supplies a builder block that configures a date format from the pattern DayMonthFormatter
 * returns, read afresh on each call.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.utils.DayMonthFormatter
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

/**
 * Builds the day-month format from the pattern of [DayMonthFormatter].
 */
private object DayMonthPattern : (DateTimeFormatBuilder.WithDate) -> Unit {

    @OptIn(FormatStringsInDatetimeFormats::class)
    override fun invoke(builder: DateTimeFormatBuilder.WithDate) {
        val dayMonthPattern = DayMonthFormatter.toPattern()
        // byUnicodePattern is opt-in, and it throws for pattern directives it can't map.
        builder.byUnicodePattern(dayMonthPattern)
    }
}
