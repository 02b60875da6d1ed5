/*
 * Maps each custom field type string to a constant; BaseCustomField.create compares getType with
 * incoming types, and NONE, with an empty key, is its fallback.
 */
package com.app.shtab.domain.models.task.type.customfiled

enum class CustomFieldTypeEnum(private val type: String) {
    USERS("users"),
    TEXT("text"),
    NUMBER("number"),
    DATE("date"),
    MENU("menu"),
    FILE("file"),
    DURATION("duration"),
    LINK("link"),
    EMAIL("email"),
    PHONE("phone"),
    COST("cost"),
    FORMULA("formula"),
    CONNECTION("connection"),
    LOCATION("location"),
    PROGRESS("progress"),
    NONE(""),
    ;

    fun getType() = type

    companion object {

    }
}
