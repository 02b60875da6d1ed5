/*
 * Names the built-in task fields; each constant holds a lowercase string key, exposed only through
 * getStringValue, that differs from the constant's own name.
 */
package com.app.shtab.domain.models.task.type

enum class DefaultField(private val stringValue: String) {
    EXECUTOR("executor"),
    STATUS("status"),
    LABELS("labels"),
    RESPONSIBLE("responsible"),
    DEADLINE("deadline"),
    PRIORITY("priority"),
    ESTIMATE("estimate"),
    STAGE("stage"),
    CONNECTIONS("connections"),
    COST("cost");

    fun getStringValue(): String {
        return stringValue
    }
}
