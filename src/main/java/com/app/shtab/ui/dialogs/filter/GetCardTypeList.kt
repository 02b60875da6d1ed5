/*
 * Fetches the project's card types matching a query and replaces the given filter's items with the
 * results on success; on an error, forbidden or bad-request result, any non-null message is
 * emitted instead.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess

internal suspend fun FilterViewModel.getCardTypeList(query: String?, filterType: FilterType) {
    // A null query is sent as an empty string.
    val resource = repository.mobileApiDataSource.getCardTypeList(preferences.getProjectId(), query.orEmpty())
    if (resource.isSuccess)
        useCase.setItems(filterType, resource.getDataOrThrow().resultsSafe)

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
