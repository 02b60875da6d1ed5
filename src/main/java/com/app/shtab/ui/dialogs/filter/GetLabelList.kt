/*
 * Fetches the project's task labels for a view type. On success, it stores the filter's default
 * values followed by the labels. On an error, forbidden or bad-request result, it emits the
 * message instead.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType

internal suspend fun FilterViewModel.getLabelList(viewType: ViewType, filterType: FilterType) {
    val resource = repository.fetchTasksLabelList(preferences.getProjectId(), viewType)
    if (resource.isSuccess) {
        // Defaults are added first, so they come before the fetched labels in the stored list.
        val list = ArrayList<Any>().apply {
            addAll(getDefaultValues(filterType))
            addAll(resource.getDataOrThrow())
        }
        useCase.setItems(filterType, list)
    }

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
