/*
 * Wraps a text custom field and reads only its first stored value into a TextValue. When no value
 * exists it uses id 0 and empty text, and when the value's text is null it uses empty text.
 * Because typeDetail is a constructor property of the data class, it takes part in equality,
 * hashing and copy, and it appears in toString.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class TextField(
    val field: CustomField,
    private val typeDetail: TaskTypeFieldSmallDetail?
) : BaseCustomField(field) {

    override val icon: Int
        @DrawableRes get() = R.drawable.ic_text_24
    override val fieldType: Int
        get() = 2

    val textValue: TextValue = customField.values.firstOrNull()?.let { value ->
        TextValue(value.id, value.value ?: "")
    } ?: TextValue(0, "")

    /** The text value under the name the custom field list reads. */
    val value: TextValue get() = textValue

    override fun toString(): String {
        return "Text(field=$field, fieldType=$typeDetail)"
    }

    data class TextValue(val id: Int, val value: String) {
        val text: String get() = value

        override fun toString(): String {
            return "TextValue(id=$id, value=$value)"
        }
    }
}
