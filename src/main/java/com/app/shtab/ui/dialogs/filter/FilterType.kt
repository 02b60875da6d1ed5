/*
 * Lists the filter categories the filter dialog offers. Each entry pairs filterValue, a key
 * string, with titleRes, the string resource for its title, which the dialog's rows receive
 * through bind.
 */
package com.app.shtab.ui.dialogs.filter

import androidx.annotation.Keep
import com.app.shtab.R

@Keep
enum class FilterType(val filterValue: String, val titleRes: Int) {
    DEADLINE(
        "deadline",
        R.string.title_filters_deadline_title
    ),
    CREATOR(
        "created_by",
        R.string.title_filters_creator_title
    ),
    RESPONSIBLE(
        "responsibles",
        R.string.title_filters_responsible_title
    ),
    EXECUTOR(
        "executors",
        R.string.title_filters_executor_title
    ),
    ESTIMATE("time_by_users",R.string.title_filters_estimate_title),
    STAGE(
        "stage",
        R.string.title_filters_stage_title
    ),
    DATE_CREATION(
        "date_created",
        R.string.title_filters_date_creation_title
    ),

    DATE_COMPLITION(
        "datetime_completed",
        R.string.title_filters_date_complete_title
    ),
    CARD_TYPE(
        "type",
        R.string.title_filters_card_type_title
    ),
    STATUS(
        "status",
        R.string.title_filters_status_title
    ),
    LABELS(
        "task_labels",
        R.string.title_filters_labels_title
    ),
    PRIORITY(
        "priority",
        R.string.title_filters_priority_title
    ),
    CONTENT(
        "",
        R.string.title_filters_content_title
    ),
    FINALIZING(
        "",
        R.string.title_filters_finalizing_title
    ),
    DATASOURCE(
        "datasource",
        R.string.title_filters_datasource,
    ),
    VIEW_TYPE(
        "views",
        R.string.title_filters_view_type
    ),
    /**
     * SEARCH takes its title from a hint string resource rather than a title resource.
     */
    SEARCH(
        "search",
        R.string.hint_filter_search
    )
}
