package app.filter.items

import androidx.annotation.StringRes
import com.app.shtab.R

/**
 * Item that represents calendar view, which provides option to choose date range
 *
 * @property titleResId resId of filter (e.g. Select date)
 * @property dateRange Nullable value of date range
 */
class DatePickerAdapterItem(
    @StringRes private val titleResId: Int = R.string.title_filters_creation_date_select_date,
    var dateRange: Pair<Long, Long>? = null
) : AdapterItem() {

    @StringRes
    override fun getTitleResId(): Int = titleResId

    override val type: String get() = "date_picker"

    /**
     * Stays null until a range is set.
     */
    override val value: Any? get() = dateRange

    /**
     * dateRange is mutable and takes part in equals and hashCode. Changing it after the item is
     * stored in a hash-based collection leaves it unfindable there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePickerAdapterItem) return false

        if (titleResId != other.titleResId) return false
        if (dateRange != other.dateRange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleResId
        result = 31 * result + (dateRange?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DatePickerAdapterItem(titleResId=$titleResId, dateRange=$dateRange)"
    }
}
