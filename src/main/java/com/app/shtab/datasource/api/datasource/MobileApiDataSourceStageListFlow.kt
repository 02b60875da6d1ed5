/*
 * Repeats stageList's dispatch: saved views fetch stages by datasource with their groupId, while
 * all-in-one and my-tasks views share one request.
 */
package com.app.shtab.datasource.api.datasource

import com.app.shtab.datasource.api.client.MobileApiInterface
import com.app.shtab.ui.main.tasks.ViewType

suspend fun MobileApiDataSource.stageListFlow(type: ViewType, id: Int) = when (type) {
    is ViewType.SavedView -> {
        MobileApiInterface.StageRequests.fetchStagesByDatasource(
            mobileApi,
            id,
            type.groupId
        )
    }
    is ViewType.AllInOne, is ViewType.MyTasks -> {
        // Here id comes before mobileApi, the reverse of the datasource call's argument order.
        MobileApiInterface.StageRequests.fetchAllInOneStages(
            id,
            mobileApi
        )
    }
}
