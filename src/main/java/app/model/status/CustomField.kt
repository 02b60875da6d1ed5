package app.model.status

import com.app.shtab.domain.models.task.CustomFieldValue
import com.google.gson.annotations.SerializedName

/**
 * A custom field of a task ("custom_fields"): its type string picks the BaseCustomField wrapper,
 * values are what the task holds, templates the options a menu field offers.
 */
data class CustomField(
    val id: String,
    val name: String,
    val type: String,
    val values: List<CustomFieldValue>,
    val templates: List<Value>,
    @SerializedName("multiple_choice") val multipleChoice: Boolean,
    @SerializedName("date_types") val dateTypes: List<String>?
) {
    /** The values that hold a user: the users a users field has chosen. */
    val users: List<CustomFieldValue> get() = values.filter { it.user != null }

    companion object {
        /**
         * The same field holding other values.
         */
        fun create(field: CustomField, values: List<CustomFieldValue>): CustomField =
            field.copy(values = values)
    }
}
