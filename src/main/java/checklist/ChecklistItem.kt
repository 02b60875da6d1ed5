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
) {
    /**
     * An item shown while its creation is under way: it holds the typed title and the placeholder
     * id that the created item replaces.
     */
    constructor(title: String) : this(Int.MAX_VALUE - 1, 0, title, false, 0)

    /** The item's text, as the checklist rows read it. */
    val text: String get() = name
}
