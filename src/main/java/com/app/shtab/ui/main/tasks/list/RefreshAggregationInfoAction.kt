/*
 * Reloads the aggregation info into the view model's columns, then publishes a fresh
 * AdapterRefresh so the list redraws while keeping its current adapters.
 */
package com.app.shtab.ui.main.tasks.list

import adapterstate.AdapterRefresh
import com.app.shtab.usecase.AggregationHandler

internal class RefreshAggregationInfoAction(
    private val viewModel: ContentListViewModel
) {

    suspend operator fun invoke() {
        val aggregationHandler = AggregationHandler(viewModel.session, viewModel.taskRepository, viewModel.filterUseCase)

        viewModel.columns = aggregationHandler.loadAggregates()
        viewModel.adapterState.value = AdapterRefresh()
    }

}
