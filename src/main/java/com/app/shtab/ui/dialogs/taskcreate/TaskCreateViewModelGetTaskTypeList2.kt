package com.app.shtab.ui.dialogs.taskcreate

import kotlinx.coroutines.CoroutineScope
import viewmodel.TaskCreateViewModel

// Coroutine block of TaskCreateViewModel.getTaskTypeList: loads the task types from the mobile API
internal class TaskCreateViewModelGetTaskTypeList2(
    val viewModel: TaskCreateViewModel,
    val datasourceId: Int,
    val userId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Argument order is datasourceId then userId, the reverse of the
        // viewModel.getTaskTypeList(userId, idInt) call in the listener.
        return viewModel.taskRepository.mobileApiDataSource.getTaskTypeList(datasourceId, userId)
    }
}
