/*
 * Fetches the project's statuses for a view type and stores them as the given filter's items. On
 * an error, forbidden or bad-request result, it emits any non-null message.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType

internal suspend fun FilterViewModel.getStatusList(viewType: ViewType, filterType: FilterType) {
    val resource = repository.fetchStatusList(preferences.getProjectId(), viewType, null)
    if (resource.isSuccess)
        // The data is stored as returned, without default values in front, unlike the label and
        // stage lists.
        useCase.setItems(filterType, resource.getDataOrThrow())

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
