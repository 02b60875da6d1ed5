/*
 * A suspend block that passes the type id, view type and optional step to the task repository's
 * fetchStatusList and returns its result unchanged; the scope argument is not used.
 */
package com.app.shtab.ui.dialogs.taskcreate

import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.CoroutineScope
import viewmodel.TaskCreateViewModel

// Coroutine block of TaskCreateViewModel.fetchStatusList: loads the statuses from the task repository
internal class TaskCreateViewModelFetchStatusList2(
    val viewModel: TaskCreateViewModel,
    val typeId: Int,
    val viewType: ViewType,
    val stepInt: Int?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.taskRepository.fetchStatusList(typeId, viewType, stepInt)
    }
}
