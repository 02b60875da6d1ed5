/*
 * Wraps a CustomField as a duration entry that reports type code 8 and the time icon, and toString
 * prints only the wrapped field.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class DurationField(val field: CustomField): BaseCustomField(field) {
    override val fieldType: Int
        get() = 8
    override val icon: Int
        @DrawableRes get() = R.drawable.time

    override fun toString(): String {
        return "Duration(field=$field)"
    }
}
