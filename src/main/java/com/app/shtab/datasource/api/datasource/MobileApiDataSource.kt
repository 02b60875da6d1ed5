/*
 * Exposes the remote API behind MobileApiInterface to the app, with one method per endpoint for
 * teams, users, tasks, statuses, labels, custom fields, comments, attachments, checklists and
 * executors. Most methods hand their call to getResult, which gives a single Resource, or to
 * getFlowResultWithRetry, which gives a Flow of Resource; both are inherited from BaseDataSource.
 * Three methods (comment file, attachment upload and attachment archive) return the interface's
 * raw result without either wrapper. Where a request body must keep null fields, the method makes
 * a null-serializing copy of the inherited Gson and sends a JSON string instead of an object. The
 * class holds no mutable state of its own, so its methods can be called in any order.
 */
package com.app.shtab.datasource.api.datasource

import androidx.annotation.Keep
import checklist.ChecklistBody
import checklist.ChecklistItem
import app.comment.CommentBody
import app.comment.FileModel
import app.task.model.TaskConnectionModel
import app.model3.CustomFieldUpdateBody
import app.datasource.DataSourceModel
import app.task.deadline.TaskDeadlineModel
import tasks.TaskExecutorCreate
import tasks.TaskExecutorUpdate
import app.tasklabel.TaskLabelModel
import app.tasklabel.TaskLabelUpdate
import usermodel.UserDetailModel
import app.task.responsible.TaskResponsibleCreate
import app.task.responsible.TaskResponsibleUpdate
import app.model.TaskStageModel
import app.subtask.MoveSubtaskModel
import app.task.clone.TaskCloneBody
import app.model.status.ColumnSortingBody
import tasks.TaskArchiveBody
import app.model.status.TaskChild
import app.model.status.TaskCreateModel
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import app.model2.TaskTypeModel
import app.task.update.TaskUpdate
import app.task.update.TaskUpdateModel
import app.team.InviteTokenModel
import app.team.TeamModel
import app.models.TaskViewResponse
import com.app.shtab.datasource.api.client.MobileApiInterface
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.di.ChangePositionBuilder
import com.app.shtab.domain.Resource
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.domain.models.team.CreateTeamBody
import com.app.shtab.domain.models.team.TeamCurrency
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import com.app.shtab.ui.main.tasks.ViewType
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.http.Query

/**
 * The Gson that the methods below use is the one kept by BaseDataSource, because the constructor
 * parameter is passed to the base class and is not declared as a property here.
 */
@Keep
class MobileApiDataSource(
    gson: Gson,
    val mobileApi: MobileApiInterface
) : BaseDataSource(gson) {

    suspend fun getUserList(teamId: Int, searchParam: String): Resource<List<MinimumUserModel>> {
        return getResult {
            mobileApi.getUserList(teamId, searchParam)
        }
    }

    /**
     * page defaults to null and is forwarded as is, so callers that want the first or default page
     * can leave it out.
     */
    suspend fun getTaskUserList(
        type: String,
        taskId: Int,
        page: Int? = null,
    ): Resource<PageWrapper<MinimumUserModel>> {
        return getResult {
            mobileApi.getTaskUserList(type, taskId, page)
        }
    }

    /**
     * params is forwarded as a free-form map, so its keys and values must match what the endpoint
     * expects; nothing is checked here.
     */
    suspend fun getProjectList(id: Int, params: Map<String, String>) = getResult {
        mobileApi.getProjectList(id, params)
    }

    suspend fun getLabelList(teamId: Int, searchParam: String, query: String) = getResult {
        mobileApi.getLabelList(teamId, searchParam, query)
    }

    suspend fun getStatusList(teamId: Int, searchParam: String, query: String) = getResult {
        mobileApi.getStatusList(teamId, searchParam, query)
    }

    /**
     * The statuses offered for a task depend on the responsible id as well as the team.
     */
    suspend fun getStatusListForTask(teamId: Int, responsibleId: Int) = getResult {
        mobileApi.getStatusListForTask(teamId, responsibleId)
    }

    suspend fun getCardTypeList(teamId: Int, searchParam: String): Resource<PageWrapper<TaskTypeModel>> {
        return getResult {
            mobileApi.getCardTypeList(teamId, searchParam)
        }
    }

    suspend fun getStageList(teamId: Int, searchParam: String): Resource<PageWrapper<TaskStageModel>> {
        return getResult {
            mobileApi.getStageList(teamId, searchParam)
        }
    }

    suspend fun getTeamCurrency(): Resource<TeamCurrency> {
        return getResult {
            mobileApi.getTeamCurrencies()
        }
    }

    /**
     * There are two updateCustomField overloads. This one sends a CustomFieldValue, and the later
     * one sends a CustomFieldUpdateBody; Kotlin picks between them by the type of the third
     * argument.
     */
    suspend fun updateCustomField(
        teamId: Int,
        fieldId: Int,
        value: CustomFieldValue
    ): Resource<CustomFieldValue> {
        return getResult {
            mobileApi.updateCustomField(teamId, fieldId, value)
        }
    }

    suspend fun getRegistrationWizard() = getResult {
        mobileApi.getRegistrationWizard()
    }

    suspend fun patchRegistrationWizard(model: RegistrationWizardModel) = getResult {
        mobileApi.patchRegistrationWizard(model)
    }

    suspend fun createTeam(body: CreateTeamBody) = getResult {
        mobileApi.createTeam(body)
    }

    suspend fun detailTeam(id: Int): Resource<TeamModel> = getResult {
        mobileApi.detailTeam(id)
    }

    suspend fun listUsersAllInOne(id: Int): Resource<List<MinimumUserModel>> = getResult {
        mobileApi.listUsersAllInOne(id)
    }

    /**
     * This is the Flow form of listUsersAllInOne over the same endpoint. Collectors receive
     * Resource values from getFlowResultWithRetry instead of one awaited result.
     */
    fun listUsersAllInOneFlow(id: Int): Flow<Resource<List<MinimumUserModel>>> =
        getFlowResultWithRetry {
            mobileApi.listUsersAllInOne(id)
        }

    suspend fun inviteMember(model: InviteTokenModel): Resource<String> = getResult {
        mobileApi.inviteMember(model)
    }

    suspend fun getListMembers(id: Int) = getResult {
        mobileApi.listMembers(id)
    }

    suspend fun getListPlans() = getResult {
        mobileApi.listPlans()
    }

    /**
     * The team list is delivered as a Flow from getFlowResultWithRetry, so callers get results by
     * collecting it, not as a single Resource.
     */
    suspend fun getTeamList(): Flow<Resource<List<TeamModel>>> = getFlowResultWithRetry {
        mobileApi.teamList()
    }

    fun userProfileRequest(): Flow<Resource<UserDetailModel>> = getFlowResultWithRetry {
        mobileApi.getUserProfile()
    }

    suspend fun logoutRequest() = getResult {
        mobileApi.logoutRequest()
    }

    /**
     * Inside the block the arguments are passed with the view type first and the team id second.
     */
    suspend fun stageList(teamId: Int, viewType: ViewType): Resource<PageWrapper<TaskStageModel>> = getResult {
        stageList(viewType, teamId)
    }

    fun stageListFlow(teamId: Int, viewType: ViewType): Flow<Resource<PageWrapper<TaskStageModel>>> =
        getFlowResultWithRetry {
            stageListFlow(viewType, teamId)
        }

    /**
     * Paged stage list of the whole team, from the all-in-one endpoint. The page is taken as
     * given.
     */
    suspend fun stageListPaged(teamId: Int, page: Int) = getResult {
        mobileApi.allInOneStageList(teamId, null, page)
    }

    suspend fun getTaskDetails(id: Int) = getResult {
        mobileApi.tasksDetails(id)
    }

    suspend fun getTaskExcludeList(
        teamId: Int,
        taskId: Int,
        searchParam: String
    ) = getResult {
        mobileApi.tasksExcludeList(teamId, taskId, searchParam)
    }

    /**
     * Both patchTask overloads call taskPatch with the same id. The body type, TaskUpdate here or
     * TaskDeadlineModel below, decides which overload of taskPatch on the interface is used.
     */
    suspend fun patchTask(id: Int, body: TaskUpdate) = getResult {
        mobileApi.taskPatch(id, body)
    }

    suspend fun patchTask(id: Int, body: TaskDeadlineModel) = getResult {
        mobileApi.taskPatch(id, body)
    }

    suspend fun archiveTasks(teamId: Int, headers: Map<String, String>, data: TaskArchiveBody) = getResult {
        // A null-serializing copy of the inherited Gson is built on every call, so a field left
        // null in TaskArchiveBody is written as JSON null instead of being dropped. The API
        // receives this JSON string together with the caller's headers.
        val json = gson.newBuilder().serializeNulls().create().toJson(data)
        mobileApi.archiveTasks(teamId, headers, json)
    }

    /**
     * Unlike archiveTasks, the body is built and serialized before getResult starts, so
     * data.build() and toJson run outside getResult's block.
     */
    suspend fun changeTaskPosition(taskId: Int, data: ChangePositionBuilder): Resource<Any> {
        // Null fields are kept in the request body
        val json = gson.newBuilder().serializeNulls().create().toJson(data.build())
        return getResult {
            mobileApi.changeTaskPosition(taskId, json)
        }
    }

    suspend fun createCustomField(
        teamId: Int,
        body: CustomFieldUpdateBody
    ): Resource<CustomFieldValue> {
        return getResult {
            mobileApi.createCustomField(teamId, body)
        }
    }

    suspend fun updateCustomField(
        teamId: Int,
        fieldId: Int,
        body: CustomFieldUpdateBody
    ): Resource<CustomFieldValue> {
        return getResult {
            mobileApi.updateCustomField(teamId, fieldId, body)
        }
    }

    suspend fun deleteCustomField(teamId: Int, fieldId: Int): Resource<Unit> {
        return getResult {
            mobileApi.deleteCustomField(teamId, fieldId)
        }
    }

    /**
     * Deleting a status also needs a responsible id, which is forwarded unchanged.
     */
    suspend fun deleteStatus(teamId: Int, statusId: Int, responsibleId: Int): Resource<Unit> {
        return getResult {
            mobileApi.deleteStatus(teamId, statusId, responsibleId)
        }
    }

    suspend fun getDatasourceList(teamId: Int): Resource<PageWrapper<DataSourceModel>> = getResult {
        mobileApi.datasourceList(teamId)
    }

    /**
     * Flow counterpart of statusList. boardId has no default, so every caller must pass it, even
     * if only as null.
     */
    fun statusListFlow(
        teamId: Int,
        viewType: String? = null,
        viewId: Int? = null,
        boardId: Int?,
    ): Flow<Resource<List<TaskStatusModel>>> = getFlowResultWithRetry {
        mobileApi.statusList(teamId, viewType, viewId, boardId)
    }

    /**
     * This uses the same endpoint and arguments as statusListFlow and is for callers that need one
     * Resource instead of a stream.
     */
    suspend fun statusList(
        teamId: Int,
        viewType: String? = null,
        viewId: Int? = null,
        boardId: Int?,
    ): Resource<List<TaskStatusModel>> = getResult {
        mobileApi.statusList(teamId, viewType, viewId, boardId)
    }

    /**
     * viewType and viewId both default to null, so a call with only teamId sends null for both.
     */
    fun tasksLabelListFlow(
        teamId: Int,
        viewType: String? = null,
        viewId: Int? = null,
    ): Flow<Resource<List<TaskLabelModel>>> = getFlowResultWithRetry {
        mobileApi.labelList(teamId, viewType, viewId)
    }

    suspend fun tasksLabelList(
        teamId: Int,
        viewType: String? = null,
        viewId: Int? = null,
    ): Resource<List<TaskLabelModel>> = getResult {
        mobileApi.labelList(teamId, viewType, viewId)
    }

    suspend fun patchTaskLabel(labelId: Int, body: TaskLabelUpdate) = getResult {
        mobileApi.patchTaskLabel(labelId, body)
    }

    suspend fun getTaskViewDetails(teamId: Int, taskId: Int): Resource<TaskViewResponse> {
        return getResult {
            mobileApi.getTaskViewDetails(teamId, taskId)
        }
    }

    suspend fun taskResponsibleDelete(teamId: Int, taskResponsibleId: Int) = getResult {
        mobileApi.taskResponsibleDelete(teamId, taskResponsibleId)
    }

    suspend fun getTaskResponsibleList(taskId: Int) = getResult {
        mobileApi.getTaskResponsibleList(taskId)
    }

    suspend fun patchTaskResponsible(teamId: Int, taskResponsibleId: Int, model: TaskResponsibleUpdate) = getResult {
        mobileApi.patchTaskResponsible(teamId, taskResponsibleId, model)
    }

    suspend fun taskResponsibleCreate(model: TaskResponsibleCreate) = getResult {
        mobileApi.taskResponsibleCreate(model)
    }

    suspend fun getTaskCommentList(taskId: Int) = getResult {
        mobileApi.getTaskCommentList(taskId)
    }

    suspend fun getSubtasks(parentTaskId: Int): Resource<List<TaskChild>> {
        return getResult {
            // The second argument of getSubtask is always false here, and callers have no way to
            // change it.
            mobileApi.getSubtask(parentTaskId, false)
        }
    }

    suspend fun taskClone(taskId: Int): Resource<TaskModel> {
        // Only the task id goes into the clone body; the new task comes back as a TaskModel inside
        // the Resource.
        val body = TaskCloneBody(
            id = taskId
        )
        return getResult {
            mobileApi.taskCline(body)
        }
    }

    suspend fun postTaskComment(id: Int, body: CommentBody) = getResult {
        mobileApi.postTaskComment(id, body)
    }

    suspend fun editTaskComment(taskId: Int, commentId: Int, body: CommentBody) = getResult {
        mobileApi.editTaskComment(taskId, commentId, body)
    }

    suspend fun deleteTaskComment(taskId: Int, commentId: Int) = getResult {
        mobileApi.deleteTaskComment(taskId, commentId)
    }

    /**
     * There is no getResult here, so the interface's return value and any exception thrown by the
     * call reach the caller directly.
     */
    suspend fun createTaskCommentFile(taskId: Int, file: MultipartBody.Part) = mobileApi.createTaskCommentFile(taskId, file)

    suspend fun getTaskFiles(taskId: Int) = getResult {
        mobileApi.getTaskFiles(taskId)
    }

    /**
     * This is like createTaskCommentFile: the upload result is returned unwrapped, and failures
     * are not turned into a Resource.
     */
    suspend fun uploadTaskAttachment(taskId: Int, file: MultipartBody.Part) = mobileApi.uploadTaskAttachment(taskId, file)

    /**
     * It takes the whole FileModel because both its task and its id fields are needed for the
     * request.
     */
    suspend fun removeTaskAttachment(renderItem: FileModel) = getResult {
        // The attachment is addressed under its own task.
        mobileApi.removeTaskAttachment(renderItem.task, renderItem.id)
    }

    /**
     * The names are joined with commas into one value, for example ["a.pdf", "b.png"] becomes
     * "a.pdf,b.png". The key is passed unchanged, and the result is returned without getResult.
     */
    suspend fun getTaskAttachmentsArchive(taskId: Int, names: List<String>, key: String) = mobileApi.getTaskAttachmentsArchive(taskId, names.joinToString(","), key)

    suspend fun getTaskChecklist(taskId: Int) = getResult {
        mobileApi.getTaskChecklist(taskId)
    }

    suspend fun deleteTaskChecklist(taskId: Int, checklistId: Int): Resource<String> {
        return getResult {
            mobileApi.deleteChecklist(taskId, checklistId)
        }
    }

    suspend fun createChecklist(taskId: Int, body: ChecklistBody): Resource<ChecklistItem> {
        return getResult {
            mobileApi.createChecklist(taskId, body)
        }
    }

    suspend fun updateTaskChecklist(
        taskId: Int,
        checklistBody: ChecklistBody
    ): Resource<ChecklistItem> {
        return getResult {
            // When the body's id is null, 0 is sent as the checklist id, while the body itself is
            // sent as given with its id still null.
            mobileApi.updateTaskChecklist(taskId, checklistBody.id ?: 0, checklistBody)
        }
    }

    suspend fun editTaskResponsible(taskId: Int, responsibleId: Int, body: TaskResponsibleUpdate) = getResult {
        mobileApi.editTaskResponsible(taskId, responsibleId, body)
    }

    suspend fun moveSubtask(taskId: Int, model: MoveSubtaskModel) = getResult {
        mobileApi.moveSubtask(taskId, model)
    }

    suspend fun taskBlockDeleteLock(teamId: Int, fileId: Int) = getResult {
        mobileApi.taskBlockDeleteLock(teamId, fileId)
    }

    suspend fun taskBlockCreateLock(teamId: Int, model: TaskConnectionModel) = getResult {
        mobileApi.taskBlockCreateLock(teamId, model)
    }

    suspend fun taskExecutorCreate(model: TaskExecutorCreate) = getResult {
        mobileApi.taskExecutorCreate(model)
    }

    suspend fun taskExecutorDelete(teamId: Int, taskExecutorId: Int) = getResult {
        mobileApi.taskExecutorDelete(teamId, taskExecutorId)
    }

    /**
     * Two getTaskExecutorList overloads exist. This one uses the paged, team-scoped
     * tasksExecutorList endpoint, and page may be null; the one below uses only the task id.
     */
    suspend fun getTaskExecutorList(teamId: Int, taskId: Int, page: Int?) = getResult {
        mobileApi.tasksExecutorList(teamId, taskId, teamId, page)
    }

    suspend fun getTaskExecutorList(taskId: Int) = getResult {
        mobileApi.getTaskExecutorList(taskId)
    }

    suspend fun patchTaskExecutor(teamId: Int, taskExecutorId: Int, model: TaskExecutorUpdate) = getResult {
        mobileApi.patchTaskExecutor(teamId, taskExecutorId, model)
    }

    /**
     * There are three getTaskList overloads: by team id alone (here), by url with a params map,
     * and by six Int values. Kotlin chooses among them by the types of the arguments.
     */
    suspend fun getTaskList(teamId: Int) = getResult {
        mobileApi.tasksList(teamId)
    }

    suspend fun putTask(id: Int, model: TaskUpdateModel) = getResult {
        mobileApi.taskPut(id, model)
    }

    suspend fun getTaskTypeList(teamId: Int, id: Int) = getResult {
        // id is turned into its decimal string before the call, for example 42 becomes "42".
        mobileApi.taskTypeList(teamId, id.toString())
    }

    suspend fun getTaskStageList(teamId: Int, taskId: Int, model: Int?, page: Int, limit: Int) = getResult {
        mobileApi.tasksStageList(teamId, taskId, teamId, model, page, limit)
    }

    /**
     * Unlike the stage and label list methods, page is a String here and is forwarded as is, next
     * to an optional limit and a required offset.
     */
    suspend fun getTaskPriorityList(teamId: Int, page: String, limit: Int?, offset: Int) = getResult {
        mobileApi.tasksPriorityList(teamId, page, teamId, limit, offset)
    }

    suspend fun getTaskLabelList(teamId: Int, page: Int, limit: Int?) = getResult {
        mobileApi.tasksLabelsList(teamId, page, teamId, limit)
    }

    suspend fun getViewColumnAggregateInfo(
        teamId: Int,
        viewId: Int,
        columnId: Int,
        aggregationType: String,
        filters: Map<String, String>
    ) = getResult {
        // The values 10 and 0 are always sent in the two positions after aggregationType; only the
        // ids, the aggregation type and the filters map change from call to call.
        mobileApi.getViewColumnCount(teamId, viewId, columnId, aggregationType, 10, 0, filters)
    }

    /**
     * Overload chosen by the String url. params is forwarded as a map to loadTaskList.
     */
    suspend fun getTaskList(url: String, params: Map<String, String>) = getResult {
        mobileApi.loadTaskList(url, params)
    }

    suspend fun createTask(teamId: Int, body: TaskCreateModel) = getResult {
        mobileApi.createTask(teamId, body)
    }

    /**
     * This overload takes a free-form map. The null-keeping Gson copy is made before getResult,
     * while toJson runs inside its block, so null fields of objects nested in the map are sent as
     * JSON null.
     */
    suspend fun createTask(teamId: Int, body: Map<String, Any>): Resource<TaskModel> {
        val nullSerializingGson = gson.newBuilder().serializeNulls().create()
        return getResult {
            mobileApi.createTask(teamId, nullSerializingGson.toJson(body))
        }
    }

    suspend fun updateColumnSorting(
        teamId: Int,
        data: Map<String, String>,
        body: ColumnSortingBody
    ) = getResult {
        // data is a string map forwarded next to the sorting body; neither is checked or changed
        // here.
        mobileApi.updateColumnSorting(teamId, data, body)
    }

    /**
     * This overload is recognised by its six Int parameters, and each one is forwarded in the same
     * order to the interface's getTaskList.
     */
    suspend fun getTaskList(
        teamId: Int,
        datasource: Int,
        viewId: Int,
        @Query("status") status: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ) = getResult {
        mobileApi.getTaskList(teamId, datasource, viewId, status, limit, offset)
    }
}
