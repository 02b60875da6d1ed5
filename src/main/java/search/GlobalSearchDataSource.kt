package search

import app.search.api.GlobalSearchApi
import app.search.api.SearchParams
import com.app.shtab.datasource.api.datasource.BaseDataSource
import com.google.gson.Gson
import com.app.shtab.datasource.api.globalsearch.loadChild as loadChildRequest
import com.app.shtab.datasource.api.globalsearch.search as searchRequest

/**
 * The global search calls: one page of hits for a query (retried on 502 like the other flows) and
 * the children of a view in the result tree.
 */
class GlobalSearchDataSource(gson: Gson, val globalSearchApi: GlobalSearchApi) : BaseDataSource(gson) {

    suspend fun loadChild(teamId: Int, parentId: Int) = getResult { loadChildRequest(this, teamId, parentId) }

    fun search(request: SearchParams) = getFlowResultWithRetry { searchRequest(this, request) }
}
