/*
 * Task data source that hands gson to BaseDataSource and forwards attachment downloads by URL to
 * taskApi.
 */
package com.app.shtab.datasource.api.datasource

import androidx.annotation.Keep
import com.app.shtab.datasource.api.client.TaskApi
import com.google.gson.Gson

@Keep
class TaskDataSource(gson: Gson, private val taskApi: TaskApi) : BaseDataSource(gson) {

    suspend fun downloadAttachment(url: String) = taskApi.downloadAttachment(url)

}
