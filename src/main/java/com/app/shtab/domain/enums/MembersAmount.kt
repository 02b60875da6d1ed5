/*
 * Member-count ranges with text labels such as 6-20; NULL holds null.
 */
package com.app.shtab.domain.enums

enum class MembersAmount(val amount: String?) {
    NULL(null), FROM_1_TO_5("1-5"), FROM_6_TO_20("6-20"),
    FROM_21_TO_100("21-100"), FROM_100_TO_200("100-200"),
    MORE_THAN_200("200+");
}
