package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess

internal suspend fun FilterViewModel.getUserList(
    query: String?,
    includeMe: Boolean,
    filterType: FilterType,
) {
    val resource = repository.mobileApiDataSource.getUserList(preferences.getProjectId(), query.orEmpty())
    // Items are only replaced when the list was requested without a search query
    if (resource.isSuccess && query.isNullOrEmpty()) {
        val list = ArrayList<Any>().apply {
            // Defaults are added only when includeMe is set. With a non-empty query, results never
            // reach setItems, so only errors can surface.
            if (includeMe) addAll(getDefaultValues(filterType))
            addAll(resource.getDataOrThrow())
        }
        useCase.setItems(filterType, list)
    }

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
