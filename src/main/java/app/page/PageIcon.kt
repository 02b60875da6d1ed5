package app.page

import com.google.gson.annotations.SerializedName

/**
 * The picture chosen for a page's header: an emoji or an icon type. It is sent with its nulls, so
 * choosing one clears the other.
 */
data class PageIcon(
    @SerializedName("emoji")
    val emojiEnum: String? = null,
    @SerializedName("icon")
    val iconViewType: String? = null
)
