/*
 * Declares the Retrofit service for the mobile client's REST backend. Each suspend method maps to
 * one HTTP call covering accounts, teams, views, statuses, labels, stages, tasks and their
 * comments, checklists, files, executors, responsibles and custom fields. Retrofit builds the
 * implementation from the annotations, and callers await a Response and inspect its status and
 * body themselves. Most calls take a team id or task id as path segments, so those ids have to be
 * known before the call. Nothing here holds state, and the nested StageRequests helpers only
 * forward to the stage methods with fixed arguments.
 */
package com.app.shtab.datasource.api.client

import androidx.annotation.Keep
import app.datasource.DataSourceModel
import app.model.TaskStageModel
import app.model.status.Task2
import app.model.status.TaskChild
import app.model.status.TaskModel
import app.model.status.TaskStatusModel
import app.model.status.ColumnSortingBody
import app.model.status.TaskCreateModel
import app.model2.TaskTypeModel
import app.subtask.MoveSubtaskModel
import app.tasklabel.TaskLabelModel
import app.tasklabel.TaskLabelUpdate
import app.task.deadline.TaskDeadlineModel
import app.task.model.TaskConnectionModel
import app.task.update.TaskUpdate
import app.task.update.TaskUpdateModel
import app.team.InviteTokenModel
import app.team.TeamModel
import app.auth.model.ResendActivationEmailFormModel
import app.filter.AggregationInfoResponse
import app.models.TaskViewResponse
import app.model3.CustomFieldUpdateBody
import app.checklist.model.ChecklistItem as ProjectModel
import app.task.clone.TaskCloneBody
import usermodel.UserDetailModel
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.domain.models.team.CreateTeamBody
import com.app.shtab.domain.models.team.TeamCurrency
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.domain.models.users.user.login.LoginUserFormModel
import com.app.shtab.domain.models.wizard.RegistrationWizardModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import checklist.ChecklistBody
import checklist.ChecklistItem
import app.comment.Comment
import app.comment.CommentBody
import app.comment.FileModel
import app.comment.UploadedFile
import tasks.TaskExecutor
import tasks.TaskExecutorCreate
import tasks.TaskExecutorUpdate
import app.task.responsible.TaskResponsible
import app.task.responsible.TaskResponsibleCreate
import app.task.responsible.TaskResponsibleUpdate
import pages.PageDetails

@Keep
interface MobileApiInterface {
    /**
     * Sends no body. With a Response return type, an HTTP error status comes back as a value
     * rather than an exception, so callers must check isSuccessful; network failures still throw
     * from the suspend call.
     */
    @POST("api/users/user/logout/")
    suspend fun logoutRequest(): Response<String>

    /**
     * The form model is serialized by whatever converter the Retrofit instance was built with, and
     * the reply is typed as a String for the caller to parse.
     */
    @POST("api/users/user/login/")
    suspend fun loginRequest(@Body model: LoginUserFormModel): Response<String>

    /**
     * The body is passed as a String and the header labels it as JSON, so the caller must hand
     * over JSON text already built.
     */
    @Headers("Content-Type:application/json")
    @POST("api/users/user/registration/")
    suspend fun registrationRequest(@Body model: String): Response<String>

    /**
     * The reply is typed as Any, so callers can rely only on the status code or handle the body
     * untyped.
     */
    @POST("api/users/user/resend/")
    suspend fun resendRequest(
        @Body resendActivationEmailFormModel: ResendActivationEmailFormModel
    ): Response<Any>

    /**
     * Uses the same edit endpoint as taskPut and taskPatch, but the caller supplies the patch as
     * JSON text. Only the fields present in that text are sent.
     */
    @Headers("Content-Type:application/json")
    @PATCH("/api/tasks/edit/{task_id}/")
    suspend fun changeTaskPosition(
        @Path("task_id") taskId: Int,
        @Body data:String
    ):Response<Any>


    /*Profile wizard*/
    @GET("api/users/profile/registration-wizard/")
    suspend fun getRegistrationWizard(): Response<String>

    /**
     * Counterpart of getRegistrationWizard: the GET returns raw text, while this PATCH sends a
     * typed model.
     */
    @PATCH("api/users/profile/registration-wizard/")
    suspend fun patchRegistrationWizard(@Body registrationWizardModel: RegistrationWizardModel): Response<String>


    /*invite member*/

    @POST("/api/teams/invite-member/add/")
    suspend fun inviteMember(@Body inviteToken: InviteTokenModel): Response<String>

    /** Teams api**/
    @GET("/api/teams/team/list/")
    suspend fun teamList(): Response<List<TeamModel>>

    /**list members*/
    @GET("/api/teams/members/list/{team_id}/?wizard=true")
    suspend fun listMembers(@Path("team_id") teamId: Int): Response<String>

    /**Plans list*/
    @GET("/api/billing/settings/plans/")
    suspend fun listPlans(): Response<String>

    /**list user*/
    @GET("/api/teams/all-in-one/{team_id}/users/")
    suspend fun listUsersAllInOne(
        @Path("team_id") teamId: Int
    ): Response<List<MinimumUserModel>>

    /**list statuses in view*/
    @GET("/api/teams/status/{team_id}/no_paginated/")
    suspend fun listStatusesInView(
        @Path("team_id") teamId: Int,
        @Query("view") view_id: Int
    ): Response<String>

    /**list projects*/
    @GET("/api/views/{team_id}/")
    suspend fun getProjectList(
        @Path("team_id") teamId: Int,
        @QueryMap query: Map<String, String>
    ): Response<PageWrapper<ProjectModel>>

    /**get profile details**/
    @GET("api/users/profile/")
    suspend fun getUserProfile(): Response<UserDetailModel>

    /**
     * Fetches one team by id and reuses the TeamModel type that teamList returns.
     */
    @GET("/api/teams/team/detail/{team_id}/")
    suspend fun detailTeam(
        @Path("team_id") teamId: Int
    ): Response<TeamModel>

    /**
     * The created team comes back as a TeamModel, the same shape as the entries in teamList.
     */
    @POST("/api/teams/team/create/")
    suspend fun createTeam(
        @Body teamModel: CreateTeamBody
    ): Response<TeamModel>

    /**
     * Typed as a single TeamCurrency object rather than a list.
     */
    @GET("/api/utils/team-currencies/")
    suspend fun getTeamCurrencies(): Response<TeamCurrency>


    /** connection tasks**/

    @POST("/api/tasks/task-block/create-lock/{blocking_task_id}/")
    suspend fun taskBlockCreateLock(
        @Path("blocking_task_id") blockingTaskId: Int,
        @Body taskConnectionModel: TaskConnectionModel
    ): Response<String>

    /**
     * Removes a lock made by taskBlockCreateLock. It needs the same blocking task id plus the
     * lock's own id in the {id} segment.
     */
    @DELETE("/api/tasks/task-block/delete-lock/{blocking_task_id}/{id}/")
    suspend fun taskBlockDeleteLock(
        @Path("blocking_task_id") blockingTaskId: Int,
        @Path("id") lockId: Int
    ): Response<String>


    /** datasource**/

    @GET("/api/datasource/{team_id}/?search=&page=1")
    suspend fun datasourceList(
        @Path("team_id") teamId: Int
    ): Response<PageWrapper<DataSourceModel>>

    /** statuses**/
    @GET("/api/teams/status/{team_id}/no_paginated/")
    suspend fun statusList(
        @Path("team_id") teamId: Int,
        @Query("type") type: String?,
        @Query("view") view: Int?,
        @Query("only_datasource") dataSourceId: Int?
    ): Response<List<TaskStatusModel>>

    /** statuses for task**/
    @GET("/api/teams/status/{team_id}/no_paginated/")
    suspend fun getStatusListForTask(
        @Path("team_id") teamId: Int,
        @Query("task") type: Int
    ): Response<List<TaskStatusModel>>

    /** statuses**/
    @GET("/api/teams/status/{team_id}/no_paginated/")
    suspend fun getStatusList(
        @Path("team_id") teamId: Int,
        @Query("type") type: String,
        @Query(value = "search") searchParam: String
    ): Response<List<TaskStatusModel>>

    /** labels**/
    @GET("/api/teams/labels/{team_id}/")
    suspend fun getLabelList(
        @Path("team_id") teamId: Int,
        @Query("type") type: String,
        @Query(value = "search") searchParam: String
    ): Response<PageWrapper<TaskLabelModel>>

    @GET("/api/teams/labels/{team_id}/no_paginated/")
    suspend fun labelList(
        @Path("team_id") teamId: Int,
        @Query("type") type: String?,
        @Query("view") viewId: Int?
    ): Response<List<TaskLabelModel>>

    /** user list**/
    @GET("/api/teams/all-in-one/{team_id}/users/")
    suspend fun getUserList(
        @Path("team_id") teamId: Int,
        @Query("search") searchParam: String
    ): Response<List<MinimumUserModel>>


    /**
     * The team and view are chosen by path segments, and limit and offset page the aggregation
     * rows. The filter map is added with encoded = true, so its keys and values must already be
     * percent-encoded; a value with a space must arrive as %20.
     */
    @GET("api/views/{team_id}/{view_id}/task-aggregate-info/")
    suspend fun getViewColumnCount(
        @Path("team_id") teamId: Int,
        @Path("view_id") viewId: Int,
        @Query("datasource") datasource: Int,
        @Query("aggregation") aggregation: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @QueryMap(encoded = true) filter: Map<String, String>
    ): Response<List<AggregationInfoResponse>>


    /**list tasks*/
    @GET("/api/tasks/list/{team_id}/")
    suspend fun tasksList(
        @Path("team_id") teamId: Int
    ): Response<String>

    /**list tasks by stage*/
    @GET("/api/tasks/list/{team_id}/?archived=false&dontShowSubtasks=true&include_childs=false&ordering=my_tasks&use_offset=1&limit=10")
    suspend fun tasksStageList(
        @Path("team_id") teamId: Int,
        @Query("stage") stageId: Int,
        @Query("team") qTeamId: Int,
        @Query("my_tasks") userId: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<String>


    /**list task Executor. default*/
    @GET("/api/tasks/list/{team_id}/?archived=false&dontShowSubtasks=true&include_childs=false&ordering=my_tasks&use_offset=1&offset=0&limit=10")
    suspend fun tasksExecutorList(
        @Path("team_id") teamId: Int,
        @Query("executors") executorId: Int,
        @Query("team") qTeamId: Int,
        @Query("my_tasks") userId: Int?
    ): Response<String>

    /**list task Label. default*/
    @GET("/api/tasks/list/{team_id}/?archived=false&dontShowSubtasks=true&include_childs=false&ordering=my_tasks&use_offset=1&offset=0&limit=10")
    suspend fun tasksLabelsList(
        @Path("team_id") teamId: Int,
        @Query("task_labels") task_labelId: Int,
        @Query("team") qTeamId: Int,
        @Query("my_tasks") userId: Int?
    ): Response<String>

    /**list task priority. default*/
    @GET("/api/tasks/list/{team_id}/?archived=false&dontShowSubtasks=true&include_childs=false&ordering=my_tasks&use_offset=1&offset=0&limit=10")
    suspend fun tasksPriorityList(
        @Path("team_id") teamId: Int,
        @Query("priority") priority: String,
        @Query("team") qTeamId: Int,
        @Query("my_tasks") userId: Int?,
        @Query("offset") offset: Int
    ): Response<String>


    /**create task*/
    @Headers("Content-Type:application/json")
    @POST("api/tasks/create/{team_id}/")
    suspend fun createTask(
        @Path("team_id") teamId: Int,
        @Body body: String
    ): Response<TaskModel>

    /**create task*/
    @POST("api/tasks/create/{team_id}/")
    suspend fun createTask(
        @Path("team_id") teamId: Int,
        @Body taskCreateModel: TaskCreateModel
    ): Response<TaskModel>

    /**card type*/

    @GET("/api/teams/task-type/{team_id}/?page=1")
    suspend fun taskTypeList(
        @Path("team_id") teamId: Int,
        @Query("only_datasource") dataSourceId: String
    ): Response<PageWrapper<TaskTypeModel>>

    /**
     * Unlike taskTypeList, this call sends no fixed page and filters by search. An empty search
     * string is still sent as search=.
     */
    @GET("/api/teams/task-type/{team_id}/")
    suspend fun getCardTypeList(
        @Path("team_id") teamId: Int,
        @Query("search") searchParam: String
    ): Response<PageWrapper<TaskTypeModel>>

    /**clone task*/
    @POST("/api/tasks/task-clone/")
    suspend fun taskCline(
        @Body taskCloneBody: TaskCloneBody
    ): Response<TaskModel>

    /**
     * Sends a whole TaskUpdateModel with PUT. The PATCH overloads below target the same URL with
     * narrower bodies, and all three responses are typed as TaskModel.
     */
    @PUT("/api/tasks/edit/{task_id}/")
    suspend fun taskPut(
        @Path("task_id") taskId: Int,
        @Body taskUpdate: TaskUpdateModel
    ): Response<TaskModel>

    /**
     * Kotlin picks this overload or the next one at compile time by the static type of the body
     * argument. Both hit the same URL, so only the serialized fields differ.
     */
    @PATCH("/api/tasks/edit/{task_id}/")
    suspend fun taskPatch(
        @Path("task_id") taskId: Int,
        @Body taskUpdate: TaskUpdate
    ): Response<TaskModel>

    /**
     * Deadline-only overload of the PATCH above; the request carries whatever fields
     * TaskDeadlineModel serializes.
     */
    @PATCH("/api/tasks/edit/{task_id}/")
    suspend fun taskPatch(
        @Path("task_id") taskId: Int,
        @Body deadline: TaskDeadlineModel
    ): Response<TaskModel>

    /**
     * Single-task fetch by id. Most task-scoped calls below take this same id as {task_id}.
     */
    @GET("/api/tasks/detail/{id}/")
    suspend fun tasksDetails(
        @Path("id") id: Int
    ): Response<TaskModel>

    /** subtask**/
    @GET("/api/tasks/detail/{id}/subtasks/")
    suspend fun getSubtask(
        @Path("id") taskId: Int,
        @Query("archived") archived: Boolean
    ): Response<List<TaskChild>>


    /**
     * The fixed query string is always sent, and the annotated parameters are appended after it.
     * For example, getTaskList(2, 9, 15, 40, 20, 60) adds
     * datasource=9&views=15&status=40&limit=20&offset=60, which asks for items 61 to 80, the
     * fourth page of 20.
     */
    @GET("api/tasks/list/{team_id}/?archived=false&dontShowSubtasks=true&include_childs=false&ordering=status_position&use_offset=1")
    suspend fun getTaskList(
        @Path("team_id") teamId: Int,
        @Query("datasource") datasource: Int,
        @Query("views") viewId: Int,
        @Query("status") status: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<PageWrapper<TaskModel>>

    /**
     * The URL is supplied at call time, either absolute or relative to the base URL, and replaces
     * any annotation path. The map is appended unencoded, so the caller must percent-encode it
     * first.
     */
    @GET
    suspend fun loadTaskList(
        @Url url: String,
        @QueryMap(encoded = true) subtaskFilter: Map<String, String>
    ): Response<PageWrapper<TaskModel>>

    /**
     * Both the search and page values may be null and are then left out of the query.
     * StageRequests relies on this to ask for page 1 with no search.
     */
    @GET("/api/datasource/stages/{team_id}/all-in-one/")
    suspend fun allInOneStageList(
        @Path("team_id") teamId: Int,
        @Query("search") search: String?,
        @Query("page") page: Int?
    ): Response<PageWrapper<TaskStageModel>>

    /**
     * Per-datasource variant of the stage list. The datasource id is a path segment here, not a
     * query parameter.
     */
    @GET("/api/datasource/stages/{team_id}/{datasource_id}/")
    suspend fun stageList(
        @Path("team_id") teamId: Int,
        @Path("datasource_id") datasource: Int,
        @Query("search") text: String?,
        @Query("page") page: Int?
    ): Response<PageWrapper<TaskStageModel>>

    /**
     * The path puts the team id before stages, unlike allInOneStageList. The search value is
     * non-null, so it is always sent, even as an empty search=.
     */
    @GET("/api/datasource/{team_id}/stages/all-in-one/")
    suspend fun getStageList(
        @Path("team_id") teamId: Int,
        @Query("search") searchParam: String
    ): Response<PageWrapper<TaskStageModel>>

    /** tasks exclude list**/
    @GET("/api/tasks/list/{team_id}/?page=1&limit=10&offset=0")
    suspend fun tasksExcludeList(
        @Path("team_id") teamId: Int,
        @Query("datasource") datasource: Int,
        @Query("exclude") slug: String
    ): Response<PageWrapper<Task2>>


    /**
     * This path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("api/pages/{team_id}/{view_id}/")
    suspend fun getPageDetails(
        @Path("team_id") teamId: Int,
        @Path("view_id") viewId: Int
    ): Response<PageDetails>


    /**
     * The map is encoded by Retrofit, unlike the encoded maps elsewhere. It is sent alongside the
     * ColumnSortingBody in the same POST.
     */
    @POST("/api/tasks/manage-tasks/{team_id}/sorting/")
    suspend fun updateColumnSorting(
        @Path("team_id") teamId: Int,
        @QueryMap query: Map<String, String>,
        @Body body: ColumnSortingBody
    ): Response<Any>

    /**
     * The fixed archived=false always precedes the entries of args. The String body is labelled as
     * UTF-8 JSON, so the caller must pass JSON text.
     */
    @Headers("Content-Type: application/json;charset=utf-8", "Accept: application/json")
    @POST("/api/tasks/manage-tasks/{team_id}/archive-tasks/?archived=false")
    suspend fun archiveTasks(
        @Path("team_id") teamId: Int,
        @QueryMap args: Map<String, String>,
        @Body body: String
    ): Response<Any>


    @Multipart
    @POST("api/tasks/comments/files/{task_id}/comment_file/create/")
    suspend fun createTaskCommentFile(
        @Path("task_id") taskId: Int,
        @Part media: MultipartBody.Part
    ): Response<UploadedFile>

    /**
     * Returns every comment of the task in one list, with no paging.
     */
    @GET("api/tasks/comments/{task_id}/list/")
    suspend fun getTaskCommentList(@Path("task_id") taskId: Int): Response<List<Comment>>

    /**
     * Creates a comment from a CommentBody and returns the stored Comment.
     */
    @POST("api/tasks/comments/{task_id}/create/")
    suspend fun postTaskComment(
        @Path("task_id") taskId: Int,
        @Body data: CommentBody
    ): Response<Comment>

    /**
     * Edits with PUT using the same CommentBody type as postTaskComment, so the full body is
     * resent.
     */
    @PUT("api/tasks/comments/{task_id}/edit/{comment_id}/")
    suspend fun editTaskComment(
        @Path("task_id") taskId: Int,
        @Path("comment_id") commentId: Int,
        @Body data: CommentBody
    ): Response<Comment>

    /**
     * Even a delete has its reply typed as a Comment.
     */
    @DELETE("api/tasks/comments/{task_id}/delete/{comment_id}/")
    suspend fun deleteTaskComment(
        @Path("task_id") taskId: Int,
        @Path("comment_id") commentId: Int
    ): Response<Comment>

    /**
     * Lists checklist items of the checklist package type, which differs from the aliased
     * ProjectModel returned by getProjectList.
     */
    @GET("/api/tasks/checklists/{task_id}/list/")
    suspend fun getTaskChecklist(
        @Path("task_id") taskId: Int
    ): Response<List<ChecklistItem>>

    /**
     * Creates an item from a ChecklistBody; updateTaskChecklist reuses that body type.
     */
    @POST("/api/tasks/checklists/{task_id}/create/")
    suspend fun createChecklist(
        @Path("task_id") taskId: Int,
        @Body checklist: ChecklistBody
    ): Response<ChecklistItem>


    /**
     * Partial update with PATCH; the item is addressed by the task id plus the {id} segment.
     */
    @PATCH("/api/tasks/checklists/{task_id}/edit/{id}/")
    suspend fun updateTaskChecklist(
        @Path("task_id") taskId: Int,
        @Path("id") checklistId: Int,
        @Body checklist: ChecklistBody
    ): Response<ChecklistItem>

    /**
     * Deletes one item; the reply is typed as a String.
     */
    @DELETE("/api/tasks/checklists/{task_id}/delete/{id}/")
    suspend fun deleteChecklist(
        @Path("task_id") taskId: Int,
        @Path("id") checklistId: Int
    ): Response<String>


    /** Stage requests for the first page without a search filter */
    object StageRequests {
        // Passes null for search, so Retrofit drops it. For example, fetchAllInOneStages(7, api)
        // requests /api/datasource/stages/7/all-in-one/?page=1.
        suspend fun fetchAllInOneStages(team_id: Int, api: MobileApiInterface) =
            api.allInOneStageList(team_id, null, page = 1)

        // Takes the api first, unlike the helper above. The call requests
        // /api/datasource/stages/{team_id}/{datasourceId}/?page=1 with no search.
        suspend fun fetchStagesByDatasource(api: MobileApiInterface, team_id: Int ,datasourceId : Int) =
            api.stageList(team_id, datasourceId, null, page = 1)
        }

    /**
     * The MoveSubtaskModel is sent as JSON, and the moved subtask comes back as a TaskChild.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/tasks/change-position/{task_id}")
    suspend fun moveSubtask(@Path("task_id") taskId: Int, @Body data: MoveSubtaskModel): Response<TaskChild>

    /**
     * Lists the task's files as FileModel entries in one unpaged response.
     */
    @GET("api/tasks/files/{task_id}/list/")
    suspend fun getTaskFiles(@Path("task_id") taskId: Int): Response<List<FileModel>>

    @Multipart
    @POST("/api/tasks/files/{task_id}/create/")
    suspend fun uploadTaskAttachment(
        @Path("task_id") taskId: Int,
        @Part file: MultipartBody.Part?
    ): Response<UploadedFile>

    /**
     * The attachment id is a String here, not an Int as with other ids. The Unit type means any
     * reply body is discarded.
     */
    @DELETE("/api/tasks/files/{task_id}/delete/{attachment_id}/")
    suspend fun removeTaskAttachment(
        @Path("task_id") taskId: Int,
        @Path("attachment_id") attachmentId: String
    ): Response<Unit>

    @GET("/api/tasks/files/{task_id}/archive/")
    @Headers("Content-Type:application/x-zip-compressed")
    @Streaming
    suspend fun getTaskAttachmentsArchive(
        @Path("task_id") taskId: Int,
        @Query(value = "files", encoded = true) files: String,
        @Query("token") token: String
    ): Response<ResponseBody>

    /* task executor*/
    @GET("/api/tasks/executors/executors-detail/{task_id}")
    suspend fun getTaskExecutorList(
        @Path("task_id") taskId: Int
    ): Response<List<TaskExecutor>>

    /**
     * The executor is addressed by the task id and user id in the path, and the change goes in the
     * body.
     */
    @PATCH("/api/tasks/executors/{task_id}/update/{user_id}/")
    suspend fun patchTaskExecutor(
        @Path("task_id") taskId: Int,
        @Path("user_id") userId: Int,
        @Body taskExecutor: TaskExecutorUpdate
    ): Response<TaskExecutor>


    /**
     * No path ids are used; whatever identifies the task and user travels inside
     * TaskExecutorCreate.
     */
    @POST("/api/tasks/executors/create/")
    suspend fun taskExecutorCreate(
        @Body taskExecutor: TaskExecutorCreate
    ): Response<TaskExecutor>

    /**
     * The value named userId fills the {id} segment.
     */
    @DELETE("/api/tasks/executors/{task_id}/delete/{id}/")
    suspend fun taskExecutorDelete(
        @Path("task_id") taskId: Int,
        @Path("id") userId: Int
    ): Response<String>

    /* task responsible*/
    @GET("/api/tasks/responsible/responsible-detail/{task_id}")
    suspend fun getTaskResponsibleList(
        @Path("task_id") taskId: Int
    ): Response<List<TaskResponsible>>

    /**
     * Same URL and body type as editTaskResponsible; only the HTTP verb differs, PATCH here
     * against PUT there.
     */
    @PATCH("/api/tasks/responsible/{task_id}/update/{user_id}/")
    suspend fun patchTaskResponsible(
        @Path("task_id") taskId: Int,
        @Path("user_id") userId: Int,
        @Body taskResponsible: TaskResponsibleUpdate
    ): Response<String>

    /**
     * Same URL and body type as patchTaskResponsible, but sent with PUT.
     */
    @PUT("/api/tasks/responsible/{task_id}/update/{user_id}/")
    suspend fun editTaskResponsible(
        @Path("task_id") taskId: Int,
        @Path("user_id") userId: Int,
        @Body taskResponsible: TaskResponsibleUpdate
    ): Response<String>

    /**
     * As with executor creation, the task and user ids travel only in the body.
     */
    @POST("/api/tasks/responsible/create/")
    suspend fun taskResponsibleCreate(
        @Body taskResponsible: TaskResponsibleCreate
    ): Response<String>

    /**
     * The value named userId fills the {id} segment.
     */
    @DELETE("/api/tasks/responsible/{task_id}/delete/{id}/")
    suspend fun taskResponsibleDelete(
        @Path("task_id") taskId: Int,
        @Path("id") userId: Int
    ): Response<String>


    /* task label*/
    @PUT("/api/tasks/{task_id}/task-labels/")
    suspend fun patchTaskLabel(
        @Path("task_id") taskId: Int,
        @Body taskLabel: TaskLabelUpdate
    ): Response<String>


    /**
     * The type string becomes a path segment, encoded by Retrofit, and a null page is omitted.
     */
    @GET("/api/tasks/users-for-task/{type}/{task_id}/")
    suspend fun getTaskUserList(
        @Path("type") type: String,
        @Path("task_id") taskId: Int,
        @Query("page") page: Int?
    ): Response<PageWrapper<MinimumUserModel>>

    /**
     * Shares the /api/views/{team_id}/ prefix with getProjectList; adding the view id yields a
     * single view.
     */
    @GET("/api/views/{team_id}/{view_id}/")
    suspend fun getTaskViewDetails(
        @Path("team_id") teamId: Int,
        @Path("view_id") viewId: Int
    ): Response<TaskViewResponse>

    /**
     * The value named statusId fills the {view_id} segment, and viewStatusId fills
     * {view_status_id}.
     */
    @DELETE("/api/views/status/{team_id}/{view_id}/{view_status_id}/")
    suspend fun deleteStatus(
        @Path("team_id") teamId: Int,
        @Path("view_id") statusId: Int,
        @Path("view_status_id") viewStatusId: Int
    ): Response<Unit>


    /* Custom field*/
    @PATCH("/api/tasks/customfields/{task_id}/update/{custom_field_id}/")
    suspend fun updateCustomField(
        @Path("task_id") taskId: Int,
        @Path("custom_field_id") customFieldId: Int,
        @Body updateBody: CustomFieldUpdateBody
    ): Response<CustomFieldValue>

    /**
     * Overload of the PATCH above that sends a CustomFieldValue body. This is the same type the
     * reply returns.
     */
    @PATCH("/api/tasks/customfields/{task_id}/update/{custom_field_id}/")
    suspend fun updateCustomField(
        @Path("task_id") taskId: Int,
        @Path("custom_field_id") customFieldId: Int,
        @Body updateBody: CustomFieldValue
    ): Response<CustomFieldValue>

    /**
     * Creates a field value on the task; unlike update and delete, no custom field id appears in
     * the path.
     */
    @POST("/api/tasks/customfields/{task_id}/create/")
    suspend fun createCustomField(
        @Path("task_id") taskId: Int,
        @Body updateBody: CustomFieldUpdateBody
    ): Response<CustomFieldValue>

    /**
     * Deletes one field value. The Unit type discards any reply body.
     */
    @DELETE("/api/tasks/customfields/{task_id}/delete/{custom_field_id}/")
    suspend fun deleteCustomField(
        @Path("task_id") taskId: Int,
        @Path("custom_field_id") customFieldId: Int
    ): Response<Unit>

}
