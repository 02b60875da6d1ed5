/*
 * Fetches the current project's datasources with no search query. On success, their results
 * replace the DATASOURCE filter's items. On an error, forbidden or bad-request result, any
 * non-null message is emitted as an event.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess

internal suspend fun FilterViewModel.getDatasourceList() {
    val resource = repository.mobileApiDataSource.getDatasourceList(preferences.getProjectId())
    if (resource.isSuccess)
        useCase.setItems(FilterType.DATASOURCE, resource.getDataOrThrow().resultsSafe)

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
