package app.filter.items

import androidx.annotation.StringRes

/**
 * Item that represents concrete date item
 *
 * @property titleResId resId of date filter (e.g. Creation date)
 * @property stringValue Nullable value of chosen date option (e.g. current week)
 */
class DateAdapterItem(
    @StringRes private val titleResId: Int,
    val stringValue: String?,
) : AdapterItem() {

    @StringRes
    override fun getTitleResId(): Int = titleResId

    /**
     * Returns null when no date option has been chosen.
     */
    override val value: Any? get() = stringValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateAdapterItem) return false

        if (titleResId != other.titleResId) return false
        if (stringValue != other.stringValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleResId
        // A null stringValue contributes 0, which leaves the hash at 31 * titleResId.
        result = 31 * result + (stringValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DateAdapterItem(titleResId=$titleResId, stringValue=$stringValue)"
    }
}
