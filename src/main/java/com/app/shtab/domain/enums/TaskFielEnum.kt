/*
 * Default task fields, each holding a string that is its constant name in lowercase.
 */
package com.app.shtab.domain.enums

enum class TaskFielEnum(val default_field: String) {
    EXECUTOR("executor"),
    RESPONSIBLE("responsible"),
    DEADLINE("deadline"),
    STATUS("status"),
    PRIORITY("priority"),
    ESTIMATE("estimate"),
    STAGE("stage"),
    CONNECTIONS("connections"),
    LABELS("labels"),
    COST("cost");

    /**
     * A camel-case alias that returns the same string as default_field.
     */
    val defaultField: String get() = default_field

    companion object {
    }
}
