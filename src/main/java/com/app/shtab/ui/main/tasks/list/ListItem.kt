/*
 * Defines the rows the adapter can show. Each row carries an id used by the diff callback and a
 * viewType that picks its holder in onCreateViewHolder.
 */
package com.app.shtab.ui.main.tasks.list

import app.filter.AggregationInfoResponse
import app.model.status.Identifiable
import app.model.status.TaskModel

sealed class ListItem(
    val id: Int,
    val viewType: Int
) {
    data class TaskGroupHeader(
        val column: Identifiable,
        val aggregationInfoResponse: AggregationInfoResponse,
    ) : ListItem(id = column.id, 0)

    data class TaskItem(val task: TaskModel) : ListItem(id = task.id, 1)

    data object TaskGroupBottom : ListItem(-1, 2)
}
