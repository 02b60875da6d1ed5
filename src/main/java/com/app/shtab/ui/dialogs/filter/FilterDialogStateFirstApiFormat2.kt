/*
 * Supplies a kotlinx-datetime format builder block that applies LongISODateTimeFormatter's pattern
 * string through byUnicodePattern.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.utils.LongISODateTimeFormatter
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

// Format builder that follows the pattern of LongISODateTimeFormatter.
internal object FilterDialogStateFirstApiFormat2 : (DateTimeFormatBuilder) -> Unit {
    /**
     * The opt-in annotation is needed before byUnicodePattern can be called.
     */
    @OptIn(FormatStringsInDatetimeFormats::class)
    override fun invoke(builder: DateTimeFormatBuilder) {
        builder.byUnicodePattern(LongISODateTimeFormatter.toPattern())
    }
}
