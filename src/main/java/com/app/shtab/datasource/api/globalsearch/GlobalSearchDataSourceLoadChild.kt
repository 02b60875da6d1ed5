package com.app.shtab.datasource.api.globalsearch

import search.GlobalSearchDataSource

/**
 * Page size is fixed at 10.
 */
suspend fun loadChild(dataSource: GlobalSearchDataSource, teamId: Int, parentId: Int) =
    dataSource.globalSearchApi.listTeamViews(
        teamId = teamId,
        parentId = parentId,
        limit = 10,
    )
