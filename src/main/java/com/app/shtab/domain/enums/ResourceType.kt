/*
 * Gson reads the JSON strings task and view into these constants, and @Keep keeps them through
 * code shrinking.
 */
package com.app.shtab.domain.enums

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
enum class ResourceType {
    @SerializedName("task")
    TASK,

    @SerializedName("view")
    VIEW,
}
