package com.app.shtab.datasource.api.datasource

import androidx.annotation.Keep
import com.app.shtab.datasource.api.client.TaskApi
import zd.i_2

@Keep
class TaskDataSource(gson: i_2, private val taskApi: TaskApi) : BaseDataSource(gson) {

    suspend fun downloadAttachment(url: String) = taskApi.downloadAttachment(url)

}
