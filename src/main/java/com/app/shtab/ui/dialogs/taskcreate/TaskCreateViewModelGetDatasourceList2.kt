package com.app.shtab.ui.dialogs.taskcreate

import kotlinx.coroutines.CoroutineScope
import viewmodel.TaskCreateViewModel

// Coroutine block of TaskCreateViewModel.getDatasourceList: loads the data sources from the mobile API
internal class TaskCreateViewModelGetDatasourceList2(
    val viewModel: TaskCreateViewModel,
    val userId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The list comes back untyped as Any?, so the launching code must cast it to its expected
        // type.
        return viewModel.taskRepository.mobileApiDataSource.getDatasourceList(userId)
    }
}
