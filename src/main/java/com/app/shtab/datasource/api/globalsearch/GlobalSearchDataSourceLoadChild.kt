package com.app.shtab.datasource.api.globalsearch

import search.ViewFactory

/**
 * Page size is fixed at 10, and parentId is passed as the team id.
 */
suspend fun loadChild(dataSource: ViewFactory, parentId: Int, page: Int) =
    dataSource.globalSearchApi.listTeamViews(
        teamId = parentId,
        page = page,
        pageSize = 10,
    )
