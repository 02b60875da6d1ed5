/*
 * Lists the blocking states, each with a string code in type.
 */
package com.app.shtab.domain.enums

enum class BlockTypeEnum(val type: String) {
        BY_ANOTHER("byAnother"), BY_YOURSELF("byYourself"), NONE("");

    companion object {

    }
}
