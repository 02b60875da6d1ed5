/*
 * Turns each emitted list of columns into one ConcatAdapter and publishes it as AdapterReady. Each
 * column gets its own Pager, whose paging source is fed that column's aggregation info. The
 * returned flow is cold: nothing is built until load() collects it, and each new column list
 * replaces the whole adapter.
 */
package com.app.shtab.ui.main.tasks.list

import adapterstate.AdapterReady
import app.filter.AggregationInfoResponse
import aggregation.findMatch
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.logging.Logger
import paging.DefaultPagingConfig
import app.ui.adapters.ValueSource

internal class LoadFlowAction(
    private val viewModel: ContentListViewModel
) {

    operator fun invoke(it: Pair<Flow<List<ValueSource<*>>>, List<AggregationInfoResponse>>) =
        it.first.onEach { statuses: List<ValueSource<*>> ->
            val adapters = statuses.map { status ->
                val pager = Pager(DefaultPagingConfig()) {
                    ContentListViewModel.ContentListPagingSource(
                        viewModel.taskRepository,
                        status,
                        it.second.findMatch(status)
                    )
                        .apply {
                            registerInvalidatedCallback {
                                Logger.debug("invalidated")
                            }
                        }
                }

                Logger.debug("create Pager for status: $status")

                // Items are paged in the view model's scope, so paging stops when the view model
                // is cleared.
                ContentListAdapter(pager, viewModel.taskListener, viewModel.viewModelScope)
            }

            // Sharing view types lets item holders be reused across column adapters; without
            // stable ids, item changes are not matched by id.
            val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                .build()
            val adapter = ConcatAdapter(config, adapters)
            viewModel.adapterState.value = AdapterReady(adapter)
        }

}
