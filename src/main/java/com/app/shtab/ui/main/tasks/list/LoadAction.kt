/*
 * Prepares one rebuild of the list. It builds the query parameters from the session's user, team
 * and view type plus the filter dialog state. It then asks the task loader for the flow of column
 * lists and reloads the aggregation info. It returns both, so LoadFlowAction can match each column
 * to its aggregate.
 */
package com.app.shtab.ui.main.tasks.list

import app.filter.AggregationInfoResponse
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.ui.dialogs.filter.FilterDialogState
import com.app.shtab.usecase.AggregationHandler
import kotlinx.coroutines.flow.Flow
import app.logging.Logger
import app.tasks.query.BaseParams
import app.tasks.model.SettingsStore
import app.ui.adapters.ValueSource

internal class LoadAction(
    private val viewModel: ContentListViewModel
) {

    suspend operator fun invoke(
        settings: SettingsStore,
        filterDialogState: FilterDialogState,
        filter: TaskFilter
    ): Pair<Flow<List<ValueSource<*>>>, List<AggregationInfoResponse>> {
        Logger.debug("call combine")
        val baseParams = BaseParams(
            userId = viewModel.userId,
            teamId = viewModel.teamId,
            filterDialogState = filterDialogState,
            viewType = viewModel.viewType
        )

        // Returns a flow; columns arrive later, when LoadFlowAction's flow is collected.
        val tabs = viewModel.taskLoader.loadTabs(baseParams, filter)

        val aggregationHandler = AggregationHandler(
            session = viewModel.session,
            taskRepository = viewModel.taskRepository,
            filterRepository = viewModel.filterUseCase
        )
        // The aggregates are stored on the view model before returning, so a later refresh can
        // replace them.
        viewModel.columns = aggregationHandler.loadAggregates()
        return Pair(tabs, viewModel.columns)
    }

}
