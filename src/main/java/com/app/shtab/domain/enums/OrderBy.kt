package com.app.shtab.domain.enums

import com.google.gson.annotations.SerializedName

/**
 * A stage's task order as the server sends it in "order_by"; any other value reads as null.
 */
enum class OrderBy {
    @SerializedName("asc")
    ASC,

    @SerializedName("desc")
    DESC,
}
