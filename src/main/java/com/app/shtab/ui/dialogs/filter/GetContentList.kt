/*
 * Builds a fixed local list of content options and stores it as the CONTENT filter's items,
 * without any request.
 */
package com.app.shtab.ui.dialogs.filter

import app.ui.adapters.ContentTypeAdapterItem
import com.app.shtab.R

internal suspend fun FilterViewModel.getContentList() {
    // Each item pairs a key with an icon and a label. Every key is a field name followed by the
    // __isnull suffix. The five entries reach setItems in the order written here.
    val list = listOf(
        ContentTypeAdapterItem(
            "task_work_times__isnull",
            R.drawable.time,
            R.string.btn_txt_filter_content_work_time,
        ),
        ContentTypeAdapterItem(
            "comments__isnull",
            R.drawable.comment,
            R.string.btn_txt_filter_content_comments,
        ),
        ContentTypeAdapterItem(
            "files__isnull",
            R.drawable.attachment,
            R.string.btn_txt_filter_content_files,
        ),
        ContentTypeAdapterItem(
            "children__isnull",
            R.drawable.subtask,
            R.string.btn_txt_filter_content_subtasks,
        ),
        ContentTypeAdapterItem(
            "check_lists__isnull",
            R.drawable.checklist,
            R.string.btn_txt_filter_content_checklists,
        ),
    )
    useCase.setItems(FilterType.CONTENT, list)
}
