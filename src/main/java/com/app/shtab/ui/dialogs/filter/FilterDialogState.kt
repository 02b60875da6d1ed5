/*
 * Holds the filter dialog's choices per filter type and turns them into string request parameters.
 * setSelected stores or drops a type's list, and getSelected reads it back. build folds the
 * entries in insertion order into one ordered map, with a branch per type for date ranges, content
 * flags and free-text search. equals and hashCode compare the team id and the selections.
 */
package com.app.shtab.ui.dialogs.filter

import app.ui.adapters.ValueSource
import app.filter.items.CalendarAdapterItem
import app.filter.items.DatePickerAdapterItem
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.format.char
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import app.logging.Logger

/**
 * The map keeps insertion order, so parameters come out in the order their filter types were
 * added.
 */
typealias SelectedItems = LinkedHashMap<FilterType, List<ValueSource<*>>>

class FilterDialogState(
    val teamId: Int = -1
) {
    val selections: SelectedItems = linkedMapOf()

    /** The filter types with a selection, as the content header counts them. */
    val selectedFilters: Set<FilterType> get() = selections.keys

    // Each call starts from a fresh accumulator map, so repeated builds share no entries.
    fun build(): LinkedHashMap<String, String> {
        return selections.entries.fold(linkedMapOf()) { acc, item ->
            item.run {
                when (key) {
                   // A date-picker range becomes a pair of bounds that span whole local days. The
                   // comma-joined calendar item values are also sent under the type's own key.
                   FilterType.DATE_CREATION -> {
                        val range = value.filterIsInstance<DatePickerAdapterItem>().firstOrNull()?.dateRange
                        if(range != null){
                            val currentTimeZone = TimeZone.currentSystemDefault()
                            val firstApiFormat = LocalDateTime.Format {
                                year(); char('-'); monthNumber(); char('-'); dayOfMonth()
                                char('T')
                                hour(); char(':'); minute(); char(':'); second()
                            }
                            // Both bounds are local times in the device zone. The start is
                            // midnight of the first day, and the end steps to the next midnight
                            // and back one second, so an end day D gives D 23:59:59.
                            val start = Instant.fromEpochMilliseconds(range.first).toLocalDateTime(currentTimeZone).date
                                .atStartOfDayIn(currentTimeZone).toLocalDateTime(currentTimeZone)
                            // Last moment of the end day
                            val end = Instant.fromEpochMilliseconds(range.second).toLocalDateTime(currentTimeZone).date
                                .atStartOfDayIn(currentTimeZone)
                                .plus(DateTimeUnit.DAY, currentTimeZone)
                                .minus(DateTimeUnit.SECOND)
                                .toLocalDateTime(currentTimeZone)
                            Logger.debug("build: start  ${firstApiFormat.format(start)} end: ${firstApiFormat.format(end)}")
                            acc["date_created__gt"] = firstApiFormat.format(start)
                            acc["date_created__lt"] = firstApiFormat.format(end)
                        }
                        // This key is written even when no calendar item is selected, so a
                        // selection that has only a range still sends it.
                        acc[key.filterValue] = value.filterIsInstance<CalendarAdapterItem>().map { it.value.toString() }.joinToString(",")
                    }
                    // Each content item becomes its own parameter, named by its type rather than
                    // by the filter's key.
                    FilterType.CONTENT ->{
                        value.forEach {
                            acc[it.type] = it.value.toString()
                        }
                    }
                    // Follows the same steps as the creation date, but under the completion-time
                    // keys.
                    FilterType.DATE_COMPLITION -> {
                        val range = value.filterIsInstance<DatePickerAdapterItem>().firstOrNull()?.dateRange
                        if(range != null){
                            val currentTimeZone = TimeZone.currentSystemDefault()
                            val firstApiFormat = LocalDateTime.Format {
                                year(); char('-'); monthNumber(); char('-'); dayOfMonth()
                                char('T')
                                hour(); char(':'); minute(); char(':'); second()
                            }
                            val start = Instant.fromEpochMilliseconds(range.first).toLocalDateTime(currentTimeZone).date
                                .atStartOfDayIn(currentTimeZone).toLocalDateTime(currentTimeZone)
                            // Last moment of the end day
                            val end = Instant.fromEpochMilliseconds(range.second).toLocalDateTime(currentTimeZone).date
                                .atStartOfDayIn(currentTimeZone)
                                .plus(DateTimeUnit.DAY, currentTimeZone)
                                .minus(DateTimeUnit.SECOND)
                                .toLocalDateTime(currentTimeZone)
                            Logger.debug("build: start  ${firstApiFormat.format(start)} end: ${firstApiFormat.format(end)}")
                            acc["datetime_completed__gt"] = firstApiFormat.format(start)
                            acc["datetime_completed__lt"] = firstApiFormat.format(end)
                        }
                        acc[key.filterValue] = value.filterIsInstance<CalendarAdapterItem>().map { it.value }.joinToString(",")
                    }
                    FilterType.SEARCH -> {
                        // Only a String value is sent, and a missing or non-string first item adds
                        // nothing.
                        value.firstOrNull()?.value.let{
                            if(it is String){
                                acc[key.filterValue] = it
                            }
                        }

                    }

                    else -> acc[key.filterValue] = value.map {
                         it.value
                    }.joinToString(",")
                }
                acc
            }
        }
    }


    /** The request parameters of the selections, as the task list and the column aggregates take them. */
    fun buildQueryParams(): Map<String, String> = build()

    // Returns an empty list for a type with no selection.
    fun getSelected(screen: FilterType): List<ValueSource<*>> {
        return selections[screen] ?: emptyList()
    }

    // An empty list removes the type, so selections only ever holds non-empty lists and
    // selectedFilters counts only types with a choice.
    fun setSelected(screen: FilterType, selectedItems: List<ValueSource<*>>) {
        if(selectedItems.isEmpty()){
            selections.remove(screen)
        }else{
            selections[screen] = selectedItems
        }

    }

    // Two states are equal when they share the team id and their selections are equal by the maps'
    // own equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterDialogState

        if (teamId != other.teamId) return false
        if (selections != other.selections) return false
        if (selections.keys.size != other.selections.keys.size) return false
        return selections.values.size == other.selections.values.size
    }

    override fun hashCode(): Int {
        var result = teamId
        result = 31 * result + selections.hashCode()
        result = 31 * result + result
        return result
    }

    // Only the team id is printed, and the selections are left out.
    override fun toString(): String {
        return "FilterDialogState(teamId=$teamId)"
    }

}
