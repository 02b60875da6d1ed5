/*
 * Runs a full-team search through the data source's API, passing the team id, page and query from
 * SearchParams unchanged.
 */
package com.app.shtab.datasource.api.globalsearch

import app.search.api.SearchParams
import search.GlobalSearchDataSource

suspend fun search(dataSource: GlobalSearchDataSource, request: SearchParams) =
    dataSource.globalSearchApi.searchFullTeam(
        teamId = request.teamId,
        page = request.page,
        query = request.query,
    )
