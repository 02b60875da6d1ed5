package app.filter.items

import androidx.annotation.StringRes
import app.ui.adapters.ValueSource

/**
 * Item whose value is the concrete [requestValue] stored under [key]
 *
 * @property titleResId resId of filter
 * @property requestValue concrete filter part
 * @property key name of the filter part
 */
class FinalizingAdapterItem(
    @StringRes val titleResId: Int,
    private val requestValue: Any,
    private val key: String
) : ValueSource<Any> {

    /**
     * Every instance reports the same name, so the name cannot tell items apart.
     */
    override val type: String get() = "final"

    /**
     * Builds "key=value" from the value's string form. For example, key "status" with requestValue
     * 3 gives "status=3".
     */
    override val value: Any get() = "$key=$requestValue"

    /**
     * titleResId takes part although getValue ignores it, so items with identical key=value text
     * can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinalizingAdapterItem) return false

        if (titleResId != other.titleResId) return false
        if (key != other.key) return false
        if (requestValue != other.requestValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = titleResId
        result = 31 * result + key.hashCode()
        result = 31 * result + requestValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinalizingAdapterItem(titleResId=$titleResId, key=$key, requestValue=$requestValue)"
    }
}
