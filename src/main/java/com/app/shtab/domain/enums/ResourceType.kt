package com.app.shtab.domain.enums

import annotations.SerializedValue

import androidx.annotation.Keep

@Keep
enum class ResourceType {
    @SerializedValue("task")
    TASK,

    @SerializedValue("view")
    VIEW,
}
