/*
 * Lists five task filters. Each one ties a type key and a filter column string to an icon
 * drawable, a title string resource and a view id. The enum constants and the class keep their
 * names at build time through @Keep.
 */
package com.app.shtab.domain.enums

import androidx.annotation.Keep
import com.app.shtab.R

@Keep
enum class TaskFilter(val type: String, val columnFilter: String, val icon: Int, val titleRes: Int, val id: Int) {
    TASK_STATUS("status","status_position", R.drawable.status_16, R.string.menu_popup_tasks_filter_status, R.id.task_status),
    TASK_PRIORITY("priority","priority_position", R.drawable.priority_16, R.string.menu_popup_tasks_filter_priority, R.id.task_priority),
    TASK_STAGE("stage","stage_position", R.drawable.stage, R.string.menu_popup_tasks_filter_stage, R.id.task_stage),
    TASK_EXECUTOR("executors", "executor", R.drawable.person, R.string.menu_popup_tasks_filter_executor, R.id.task_executor),
    TASK_LABEL("task_labels", "label", R.drawable.tags, R.string.menu_popup_tasks_filter_label, R.id.task_label);

    companion object
}
