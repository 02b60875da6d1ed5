/*
 * Fetches the project's stages for a view type. On success, it stores the filter's default values
 * followed by the stages. On an error, forbidden or bad-request result, it emits any non-null
 * message.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.ViewType

internal suspend fun FilterViewModel.getStageList(viewType: ViewType, filterType: FilterType) {
    val resource = repository.mobileApiDataSource.stageList(preferences.getProjectId(), viewType)
    if (resource.isSuccess) {
        // Defaults come first, and the stages are taken from the response's resultsSafe list
        // instead of being added directly.
        val list = ArrayList<Any>().apply {
            addAll(getDefaultValues(filterType))
            addAll(resource.getDataOrThrow().resultsSafe)
        }
        useCase.setItems(filterType, list)
    }

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
