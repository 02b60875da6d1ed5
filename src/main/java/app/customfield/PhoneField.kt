/*
 * Parses each stored value of a phone custom field into a PhoneValue when the object is
 * constructed. Gson turns the value's extra JSON into a PhoneExtra holding an optional name and a
 * phone string, and the value's id is joined to it. The values list keeps the stored order.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.google.gson.Gson
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class PhoneField(val field: CustomField) : BaseCustomField(field) {
    override val fieldType: Int
        get() = 1
    override val icon: Int
        @DrawableRes get() = R.mipmap.ic_phone_24

    val values: List<PhoneValue>

    init {
        val service = Gson()
        values = field.values.map {
            val extra = service.fromJson(it.extra, PhoneExtra::class.java)
            PhoneValue(it.id, extra.name, extra.phone)
        }.toList()
    }

    override fun toString(): String {
        return "Phone(field=$field)"
    }

    data class PhoneValue(val id: Int, val name: String?, val phone: String){
        /** The id of the stored value, as the custom field list reads it. */
        val itemId: Int get() = id

        override fun toString(): String {
            return "PhoneValue(id=$id, name=$name, phone=$phone)"
        }
    }

    /**
     * This is the target shape for Gson only, and name may be absent from the JSON. It is not kept
     * after construction.
     */
    data class PhoneExtra(var name: String?, var phone: String) {
        override fun toString(): String {
            return "PhoneExtra(name=$name, phone=$phone)"
        }
    }
}
