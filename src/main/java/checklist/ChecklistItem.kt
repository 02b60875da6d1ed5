package checklist

import com.google.gson.annotations.SerializedName

/**
 * One item of a task's checklist; done is its "is_check" mark.
 */
data class ChecklistItem(
    val id: Int,
    val task: Int,
    val name: String,
    @SerializedName("is_check")
    val done: Boolean,
    val order: Int
)
