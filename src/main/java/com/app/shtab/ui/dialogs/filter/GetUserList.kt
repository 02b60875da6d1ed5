/*
 * Searches the project's users by an optional query and stores the matches as the given filter's
 * items. When includeMe is true, the filter's default values are placed first. On failure, the
 * server message is emitted.
 */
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
    // A null query becomes an empty string before the request.
    val resource = repository.mobileApiDataSource.getUserList(preferences.getProjectId(), query.orEmpty())
    // Items are replaced whenever the list request succeeds
    if (resource.isSuccess) {
        val list = ArrayList<Any>().apply {
            // Defaults are added only when includeMe is set.
            if (includeMe) addAll(getDefaultValues(filterType))
            addAll(resource.getDataOrThrow())
        }
        useCase.setItems(filterType, list)
    }

    // Any other non-success status leaves the items unchanged and emits nothing; a null message is
    // also dropped.
    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
