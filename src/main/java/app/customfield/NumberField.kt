/*
 * Exposes a number custom field through its first stored value only, and itemId is that value's
 * id, or 0 when there is no value.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class NumberField(val field: CustomField) : BaseCustomField(field) {
    override val fieldType: Int
        get() = 5

    @get:DrawableRes
    override val icon: Int
        get() = R.drawable.ic_hashtag

    val itemId: Int = field.values.firstOrNull()?.id ?: 0

    val text: String
        get() {
            val value = this.field.values.firstOrNull()?.value
            // Null, missing and empty text all read as "0", and any other text is returned as the
            // stored string without parsing.
            return if (value?.isEmpty() != false) "0" else value
        }

    override fun toString(): String {
        return "Number(field=$field)"
    }
}
