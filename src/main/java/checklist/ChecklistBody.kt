package checklist

import com.google.gson.annotations.SerializedName

/**
 * A checklist create or edit body: only the fields given are sent (Gson leaves nulls out); id
 * picks the item to edit.
 */
data class ChecklistBody(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("is_check")
    val isCheck: Boolean? = null,
    val order: Int? = null
)
