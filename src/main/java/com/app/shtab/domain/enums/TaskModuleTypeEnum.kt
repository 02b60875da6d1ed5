/*
 * Names five task content modules, each with a lowercase or camel-case type key.
 */
package com.app.shtab.domain.enums

import androidx.annotation.Keep

@Keep
enum class TaskModuleTypeEnum(val type: String) {
    DESCRIPTION("description"),
    SUBTASKS("subTasks"),
    CHECKLIST("checklist"),
    FILES("files"),
    COMMENT("comment");

    companion object
}
