/*
 * A named color palette in which each entry holds a six-digit hex RGB string such as #DD041A, read
 * through color.
 */
package com.app.shtab.domain.enums

enum class ColorEnum(val color: String) {
    OTHER_01("#DD041A"),
    OTHER_02("#9E2F22"),
    OTHER_03("#D74E4E"),
    OTHER_04("#B55B2B"),
    OTHER_05("#C45815"),
    OTHER_06("#E89345"),
    OTHER_07("#FFBF5F"),
    OTHER_08("#F6C000"),
    OTHER_09("#E0BB04"),

    OTHER_10("#0082C3"),
    OTHER_11("#706EE8"),
    OTHER_12("#4C51BF"),
    OTHER_13("#553C9A"),
    OTHER_14("#6F4EA0"),
    OTHER_15("#974EA0"),
    OTHER_16("#9E70E5"),
    OTHER_17("#BD3C87"),
    OTHER_18("#D870E5"),
    OTHER_19("#E570AF"),
    OTHER_20("#FF9F9F"),


    OTHER_21("#318195"),
    OTHER_22("#2C7A7B"),
    OTHER_23("#14AA0A"),
    OTHER_24("#18BF63"),
    OTHER_25("#38B487"),
    OTHER_26("#3FC695"),
    /**
     * From OTHER_27 through OTHER_36 the entries are pale tints, with every channel at or near the
     * top of the range.
     */
    OTHER_27("#E5EDFF"),
    OTHER_28("#ECE6FF"),
    OTHER_29("#FBE4F6"),
    OTHER_30("#EBECEF"),


    OTHER_31("#E1F5FB"),
    OTHER_32("#DEF7F5"),
    OTHER_33("#FEE1DC"),
    OTHER_34("#FFEFE0"),
    OTHER_35("#F9F2DC"),
    OTHER_36("#E0F6E2"),
    /**
     * BLACK, WHITE and DEFAULT come after the numbered OTHER entries, so their ordinals are the
     * last three.
     */
    BLACK("#000000"),
    WHITE("#FFFFFF"),
    DEFAULT("#DADADA");

    companion object {
    }
}
