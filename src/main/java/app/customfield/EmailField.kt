/*
 * Turns each stored value of an email custom field into an EmailValue when the object is built.
 * Gson parses each value's extra JSON string into a temporary title and address pair, and that
 * pair is joined with the value's id. The values list keeps the stored order.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.google.gson.Gson
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class EmailField(val field: CustomField): BaseCustomField(field) {
    override val fieldType: Int
        get() = 10
    override val icon: Int
        @DrawableRes get() = R.mipmap.ic_at_24

    val values: List<EmailValue>

    init {
        val service = Gson()
        values = this.customField.values.map {
            // Parsing runs once, inside the constructor, so if Gson rejects malformed JSON the
            // field object is never created.
            val extra = service.fromJson(it.extra, EmailTempValue::class.java)
            EmailValue(it.id, extra.title, extra.value)
        }
    }

    override fun toString(): String {
        return "Email(field=$field)"
    }

    /**
     * This is the form kept in values: the stored value's id, an optional title and the address.
     */
    data class EmailValue(val id: Int, val title: String?, val value: String) {
        override fun toString(): String {
            return "EmailValue(id=$id, title=$title, value=$value)"
        }
    }

    data class EmailTempValue(var title: String?, var value: String) {
        override fun toString(): String {
            return "EmailTmpValue(title=$title, value=$value)"
        }
    }
}
