/*
 * Runs a keyword search scoped to the view model session's current team and returns the data
 * source's flow of paged results. The flow carries the same Resource type that SearchResultHandler
 * accepts.
 */
package com.app.shtab.ui.globalsearch

import app.search.api.SearchParams
import com.app.shtab.datasource.api.globalsearch.GlobalSearchBody
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.domain.Resource
import kotlinx.coroutines.flow.Flow

internal class KeywordSearchAction(
    private val viewModel: GlobalSearchViewModel
) {
    suspend operator fun invoke(keyword: String): Flow<Resource<PageWrapper<GlobalSearchBody>>> {
        // The team id is read when the search is invoked, so a later change of team only affects
        // later searches.
        return viewModel.dataSource.search(
            SearchParams(
                teamId = viewModel.session.value.currentTeamId,
                query = keyword
            )
        )
    }
}
