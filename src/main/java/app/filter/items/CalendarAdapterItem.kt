/*
 * Defines the preset creation-date filter items and a factory that lists them. Each item pairs a
 * title string resource with a fixed value string and reports type "calendar". Two items are equal
 * when both fields match. Each call to Factory.createItems builds a new list of six items in fixed
 * order: five presets, then one DatePickerAdapterItem with its default title and no range.
 */
package app.filter.items

import androidx.annotation.StringRes
import com.app.shtab.R

/**
 * Date item that represents today, the current or previous week or the current or previous month
 *
 * @property titleResId resId of filter (e.g. previous week)
 * @property value filter value (e.g. prev_week)
 */
class CalendarAdapterItem(
    @StringRes private val titleResId: Int,
    override val value: String,
) : AdapterItem() {

    @StringRes
    override fun getTitleResId(): Int = titleResId

    override val type: String get() = "calendar"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarAdapterItem) return false

        if (titleResId != other.titleResId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the same two fields that equals compares, so equal items always hash
        // alike. For example, titleResId 7 and a value hash of 3 give 31*7+3 = 220.
        var result = titleResId
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarAdapterItem(titleResId=$titleResId, value=$value)"
    }

    object Factory {
        /**
         * Fresh instances are created on each call, so setting dateRange on one list's picker item
         * leaves other lists untouched.
         */
        fun createItems(): List<AdapterItem> {
            return listOf(
                CalendarAdapterItem(
                    titleResId = R.string.title_filters_creation_date_today,
                    value = "today",
                ),
                CalendarAdapterItem(
                    titleResId = R.string.title_filters_creation_date_current_week,
                    value = "current_week",
                ),
                CalendarAdapterItem(
                    titleResId = R.string.title_filters_creation_date_prev_week,
                    value = "prev_week",
                ),
                CalendarAdapterItem(
                    titleResId = R.string.title_filters_creation_date_current_month,
                    value = "current_month",
                ),
                CalendarAdapterItem(
                    titleResId = R.string.title_filters_creation_date_prev_month,
                    value = "prev_month",
                ),
                DatePickerAdapterItem()
            )
        }
    }
}
