/*
 * Checks DateTimeUtils on fixed strings: parseCustomFieldDate keeps the written local time for
 * both "+03:00" and "+0300" offsets, reading ".12" as 120 ms, and convertDate reformats a date or
 * gives an empty string for text it cannot parse.
 */
package com.app.shtab.utils

import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeUtilsTest {
    @Test
    fun customFieldDateKeepsTheWrittenTimeInBothOffsetForms() {
        val expected = LocalDateTime(2024, 5, 10, 18, 30, 15, 120_000_000)
        assertEquals(expected, DateTimeUtils.parseCustomFieldDate("2024-05-10T18:30:15.12+03:00"))
        assertEquals(LocalDateTime(2024, 5, 10, 18, 30, 15), DateTimeUtils.parseCustomFieldDate("2024-05-10T18:30:15+0300"))
    }

    @Test
    fun convertDateReformatsAndGivesEmptyForUnparseable() {
        assertEquals("10.05.2024", DateTimeUtils.convertDate("2024-05-10", "yyyy-MM-dd", "dd.MM.yyyy"))
        assertEquals("", DateTimeUtils.convertDate("soon", "yyyy-MM-dd", "dd.MM.yyyy"))
    }
}
