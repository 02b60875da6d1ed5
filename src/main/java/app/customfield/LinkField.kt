/*
 * Builds link entries from a custom field's stored values when the object is constructed. Gson
 * reads each value's extra JSON into a title and url pair, and that pair plus the value's id
 * becomes a LinkValue. The values list keeps the stored order.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.google.gson.Gson
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class LinkField(val field: CustomField): BaseCustomField(field) {
    override val fieldType: Int
        get() = 9
    override val icon: Int
        @DrawableRes get() = R.drawable.ic_link_24

    val values: List<LinkValue>

    init {
        val service = Gson()
        values = this.customField.values.map {
            val extra = service.fromJson(it.extra, LinkTempValue::class.java)
            LinkValue(it.id, extra.title, extra.url)
        }

    }

    override fun toString(): String {
        return "Link(field=$field)"
    }

    data class LinkValue(val id: Int, val title: String?, val url: String) {
        override fun toString(): String {
            return "LinkValue(id=$id, title=$title, url=$url)"
        }
    }
    /**
     * This is only the shape Gson maps the extra JSON onto, with keys title and url, and it is not
     * kept after construction.
     */
    data class LinkTempValue(var title: String?, var url: String) {
        override fun toString(): String {
            return "LinkTempValue(title=$title, url=$url)"
        }
    }
}
