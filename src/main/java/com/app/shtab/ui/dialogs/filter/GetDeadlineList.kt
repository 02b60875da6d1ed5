/*
 * Builds a fixed list of deadline presets and stores it as the DEADLINE filter's items; no request
 * is made.
 */
package com.app.shtab.ui.dialogs.filter

import app.filter.items.DateAdapterItem
import com.app.shtab.R

internal suspend fun FilterViewModel.getDeadlineList() {
    // Each item pairs a label with a value string. The first item uses the literal text "null",
    // not a Kotlin null. The seven presets reach setItems in the order written here.
    val list = arrayListOf(
        DateAdapterItem(R.string.btn_txt_filter_deadline_null, "null"),
        DateAdapterItem(R.string.btn_txt_filter_deadline_overdue, "expired"),
        DateAdapterItem(R.string.btn_txt_filter_deadline_today, "today"),
        DateAdapterItem(R.string.btn_txt_filter_deadline_tomorrow, "tomorrow"),
        DateAdapterItem(R.string.btn_txt_filter_deadline_this_week, "current_week"),
        DateAdapterItem(R.string.btn_txt_filter_deadline_this_month, "current_month"),
        DateAdapterItem(R.string.btn_txt_filter_deadline_this_quarter, "current_quarter"),
    )
    useCase.setItems(FilterType.DEADLINE, list)
}
