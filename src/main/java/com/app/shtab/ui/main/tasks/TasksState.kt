/*
 * Models the task screen's states: an initial load with items and optional aggregation info, a
 * removal carrying the removed use case with the item list, or empty.
 */
package com.app.shtab.ui.main.tasks

import app.filter.AggregationInfoResponse
import com.app.shtab.usecase.TaskLoadUseCase

sealed class TasksState {
    data class Initial(val items: List<TaskLoadUseCase>, val aggregateInfo: List<AggregationInfoResponse>?) :
        TasksState()

    data class ItemRemoved(
        val taskLoadUseCase: TaskLoadUseCase, val items: List<TaskLoadUseCase>
    ) : TasksState()

    data object Empty : TasksState() {
        override fun toString(): String {
            return "Empty"
        }
    }
}
