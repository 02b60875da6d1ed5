/*
 * Fetches the details of the view model's task; on success stores them and their custom fields,
 * otherwise emits the failed result.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

internal suspend fun TaskDetailsViewModel.getTaskDetailsAction() {
    val result = taskRepository.mobileApiDataSource.getTaskDetails(taskId)

    if (result.isSuccess) {
        val taskDetails = result.getDataOrThrow()

        loadedTaskState.value = taskDetails
        putCustomFields(taskDetails)
    } else {
        errorState.emit(result)
    }
}
