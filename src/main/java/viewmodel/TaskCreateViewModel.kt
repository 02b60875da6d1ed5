package viewmodel

import androidx.lifecycle.ViewModel
import app.datasource.DataSourceModel
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import app.model2.TaskTypeModel
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.Resource
import com.app.shtab.ui.dialogs.taskcreate.TaskCreateViewModelFetchStatusList2
import com.app.shtab.ui.dialogs.taskcreate.TaskCreateViewModelGetDatasourceList2
import com.app.shtab.ui.dialogs.taskcreate.TaskCreateViewModelGetTaskTypeList2
import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The task create dialog's view model: the lists its spinners offer (data sources, the task types
 * of a data source, statuses) and the create request, each on the IO dispatcher.
 */
class TaskCreateViewModel(val taskRepository: TaskRepository) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchStatusList(teamId: Int, viewType: ViewType, datasourceId: Int?) =
        withContext(Dispatchers.IO, TaskCreateViewModelFetchStatusList2(this, teamId, viewType, datasourceId))
            as Resource<List<TaskStatusModel>>

    @Suppress("UNCHECKED_CAST")
    suspend fun getDatasourceList(teamId: Int) =
        withContext(Dispatchers.IO, TaskCreateViewModelGetDatasourceList2(this, teamId))
            as Resource<PageWrapper<DataSourceModel>>

    /** The task types a data source offers. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getTaskTypeList(teamId: Int, datasourceId: Int) =
        withContext(Dispatchers.IO, TaskCreateViewModelGetTaskTypeList2(this, teamId, datasourceId))
            as Resource<PageWrapper<TaskTypeModel>>

    /** params go out as the JSON body with their nulls kept. */
    @Suppress("UNCHECKED_CAST")
    suspend fun createTask(teamId: Int, params: Map<String, Any?>): Resource<TaskModel> =
        withContext(Dispatchers.IO) {
            taskRepository.mobileApiDataSource.createTask(teamId, params as Map<String, Any>)
        }
}
