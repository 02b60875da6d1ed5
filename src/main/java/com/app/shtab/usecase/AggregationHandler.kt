/*
 * Fetches column aggregate values for the task list, but only when the session's current view is a
 * saved view; the all-in-one and my-tasks views yield an empty list without any request. The
 * request combines the session's sort state, the filter dialog's query parameters and a fixed
 * archived flag. An unsuccessful result also collapses to an empty list, so callers cannot tell a
 * failure from a view with no aggregates.
 */
package com.app.shtab.usecase

import app.filter.AggregationInfoResponse
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType
import app.ui.filter.FilterUseCase
import app.session.SessionState

class AggregationHandler(
    private val session: SessionState,
    private val taskRepository: TaskRepository,
    private val filterRepository: FilterUseCase,
) {
    suspend fun loadAggregates(): List<AggregationInfoResponse> {
        return when (val viewType = session.viewTypeFlow.value) {
            is ViewType.SavedView -> {
                // Later puts overwrite earlier ones with the same key, so filter parameters
                // override sort keys and archived is always false.
                val params = LinkedHashMap<String, String>().apply {
                    putAll(session.sortState.value.toStringMap())
                    putAll(filterRepository.dialogState.value.buildQueryParams())
                    put("archived", false.toString())
                }

                val result = taskRepository.mobileApiDataSource.getViewColumnAggregateInfo(
                    session.currentTeamId,
                    viewType.viewId,
                    viewType.groupId,
                    session.filterFlow.value.type,
                    params,
                )

                if (result.isSuccess) result.getDataOrThrow() else emptyList()
            }

            is ViewType.AllInOne, is ViewType.MyTasks -> emptyList()
        }
    }
}
