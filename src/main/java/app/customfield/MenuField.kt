/*
 * Splits a menu custom field into options that are already chosen and templates that are still
 * offered. Construction first maps each stored value that has an option into a MenuValue, then
 * collects the option ids, then keeps only the templates whose id is not among them. The templates
 * filter depends on valuesIds, so the init steps must stay in this order. MenuValue defines
 * equality and hashing over all four of its properties.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import app.model.status.Value
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class MenuField(val field: CustomField) : BaseCustomField(field) {


    override val fieldType: Int
        get() = 4

    @get:DrawableRes
    override val icon: Int
        get() = R.drawable.tags

    val templates: List<Value>
    val values: List<MenuValue>
    private val valuesIds: Set<Int>

    private val multipleChoice: Boolean = field.multipleChoice

    init {
        // Values with a null option are dropped. itemId takes the stored value's id and id takes
        // the option's id, so stored value 12 with option 3 gives itemId 12 and id 3.
        values = field.values.mapNotNull { it.option?.run { MenuValue(color, it.id, id, value) } }
        valuesIds = values.map { it.id }.toSet()
        // Templates whose option is not already selected
        templates = field.templates.filter { !valuesIds.contains(it.id) }
    }

    class MenuValue(val color: String?, val itemId: Int, val id: Int, val text: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuValue) return false

            if (itemId != other.itemId) return false
            if (id != other.id) return false
            if (color != other.color) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemId
            result = 31 * result + id
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "MenuValue(itemId=$itemId, id=$id, color=$color, text=$text)"
        }
    }

    override fun toString(): String {
        return "Menu(field=$field)"
    }
}
