/*
 * Builds a fixed list of completion-state presets for the FINALIZING filter and stores it locally,
 * without a request.
 */
package com.app.shtab.ui.dialogs.filter

import app.filter.items.FinalizingAdapterItem
import com.app.shtab.R

internal suspend fun FilterViewModel.getFinalizingList() {
    // Each item holds a label, a value and a key. The value is the Int 1 for the two per-user keys
    // and a Boolean for the others. Two items share the key "completed" and differ only by true
    // versus false.
    val list = arrayListOf(
        FinalizingAdapterItem(
            R.string.btn_txt_filter_finalizing_completed_by_me,
            1,
            "my_completed_tasks",
        ),
        FinalizingAdapterItem(
            R.string.btn_txt_filter_finalizing_not_completed_by_me,
            1,
            "my_not_completed_tasks",
        ),
        FinalizingAdapterItem(
            R.string.btn_txt_filter_finalizing_completed,
            true,
            "completed",
        ),
        FinalizingAdapterItem(
            R.string.btn_txt_filter_finalizing_not_completed,
            false,
            "completed",
        ),
        FinalizingAdapterItem(
            R.string.btn_txt_filter_finalizing_partially_completed,
            true,
            "partially_completed",
        ),
    )
    useCase.setItems(FilterType.FINALIZING, list)
}
