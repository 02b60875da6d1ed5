/*
 * Picks a stage request from the view type and runs it against mobileApi with the given id.
 */
package com.app.shtab.datasource.api.datasource

import com.app.shtab.datasource.api.client.MobileApiInterface
import com.app.shtab.ui.main.tasks.ViewType

suspend fun MobileApiDataSource.stageList(type: ViewType, id: Int) = when (type) {
    is ViewType.SavedView -> {
        // Saved views add their own groupId to the datasource request.
        MobileApiInterface.StageRequests.fetchStagesByDatasource(
            mobileApi, id, type.groupId
        )
    }
    is ViewType.AllInOne, is ViewType.MyTasks -> {
        MobileApiInterface.StageRequests.fetchAllInOneStages(id, mobileApi)
    }
}
