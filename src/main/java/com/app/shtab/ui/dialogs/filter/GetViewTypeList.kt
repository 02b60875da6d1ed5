/*
 * Requests page 1 of the project list, limited to 20 and excluding the files type. Each result is
 * wrapped in a ViewTypeItem for the VIEW_TYPE filter. On an error, forbidden or bad-request
 * result, the message is emitted.
 */
package com.app.shtab.ui.dialogs.filter

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import app.checklist.model.ViewTypeItem

internal suspend fun FilterViewModel.getViewTypeList() {
    // Paging is fixed at page 1 with limit 20, and no later pages are requested here.
    val queryParams = mutableMapOf<String, String>().apply {
        put("exclude_type", "files")
        put("limit", "20")
        put("page", "1")
    }
    val resource = repository.mobileApiDataSource.getProjectList(preferences.getProjectId(), queryParams)
    if (resource.isSuccess)
        useCase.setItems(
            FilterType.VIEW_TYPE,
            resource.getDataOrThrow().resultsSafe.map { ViewTypeItem(it) },
        )

    if (resource.isError || resource.isForbidden || resource.isBadRequest)
        resource.message?.let { events.emit(it) }
}
