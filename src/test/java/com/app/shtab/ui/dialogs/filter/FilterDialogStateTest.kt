/*
 * Checks FilterDialogState as a plain JVM test: selections are set per FilterType with
 * setSelected, and buildQueryParams turns all of them into one map of string query parameters. A
 * later setSelected for a type replaces the earlier one, and a date range is widened to whole days
 * in the system time zone.
 */
package com.app.shtab.ui.dialogs.filter

import app.filter.items.CalendarAdapterItem
import app.filter.items.DatePickerAdapterItem
import app.model.status.TaskStatusModel
import app.ui.adapters.ContentTypeAdapterItem
import app.ui.adapters.SearchItem
import com.app.shtab.R
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The filters dialog's selections as the task list's query parameters. */
class FilterDialogStateTest {
    /**
     * Statuses that differ by id, with the other fields fixed.
     */
    private fun status(id: Int) = TaskStatusModel(id, "s$id", null, 1, null, null)

    @Test
    fun joinsTheSelectedValuesUnderTheFilterKeyAndForgetsAnEmptiedFilter() {
        val state = FilterDialogState(7)
        state.setSelected(FilterType.STATUS, listOf(status(3), status(5)))
        state.setSelected(FilterType.PRIORITY, listOf(app.task.priority.TaskPriority.Critical))

        // Status ids are joined with commas in the order selected, and the priority is sent in
        // lower case.
        assertEquals(mapOf("status" to "3,5", "priority" to "critical"), state.buildQueryParams())

        state.setSelected(FilterType.STATUS, emptyList())
        // An emptied selection drops its key instead of sending a blank value.
        assertFalse(state.buildQueryParams().containsKey("status"))
    }

    @Test
    fun contentItemsGoUnderTheirOwnKeysAndSearchSendsItsText() {
        val state = FilterDialogState(7)
        state.setSelected(FilterType.CONTENT, listOf(ContentTypeAdapterItem("comments__isnull", 0, 0)))
        state.setSelected(FilterType.SEARCH, listOf(SearchItem("roof")))

        // The content item's key becomes the parameter name, with the value false, and search
        // sends its text as given.
        assertEquals(mapOf("comments__isnull" to "false", "search" to "roof"), state.buildQueryParams())
    }

    @Test
    fun aCreationRangeCoversItsFirstAndLastWholeDays() {
        val zone = TimeZone.currentSystemDefault()
        // The range starts 5 hours into its first day; 3_600_000 is one hour in milliseconds.
        val from = LocalDate(2024, 3, 4).atStartOfDayIn(zone).toEpochMilliseconds() + 5 * 3_600_000
        // The range ends 9 hours into its last day.
        val until = LocalDate(2024, 3, 6).atStartOfDayIn(zone).toEpochMilliseconds() + 9 * 3_600_000
        val state = FilterDialogState(7)
        state.setSelected(FilterType.DATE_CREATION, listOf(
            CalendarAdapterItem(R.string.title_filters_creation_date_current_week, "current_week"),
            DatePickerAdapterItem(dateRange = from to until),
        ))

        // The range is widened to 00:00:00 of the first day and 23:59:59 of the last, and the
        // preset is still sent under date_created next to it.
        assertEquals(
            mapOf(
                "date_created__gt" to "2024-03-04T00:00:00",
                "date_created__lt" to "2024-03-06T23:59:59",
                "date_created" to "current_week",
            ),
            state.buildQueryParams()
        )
    }
}
