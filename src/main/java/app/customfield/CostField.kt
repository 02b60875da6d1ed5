/*
 * Wraps a CustomField as a cost entry that reports type code 11 and the price icon, and toString
 * prints only the wrapped field.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class CostField(val field: CustomField): BaseCustomField(field) {
    override val fieldType: Int
        get() = 11
    override val icon: Int
        @DrawableRes get() = R.drawable.ic_price_24

    override fun toString(): String {
        return "Cost(field=$field)"
    }
}
