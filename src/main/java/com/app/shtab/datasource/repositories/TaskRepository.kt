/*
 * Wraps the mobile API data source for the task screens and returns its results as Resource
 * values. Writes such as label, responsible, executor and block-lock changes are suspend calls
 * that rebuild the result into a new Resource<String>. Reads for statuses and labels come both as
 * one-shot suspend calls and as flows, and each one picks its request arguments from the ViewType.
 * No state is kept between calls, so they can be made in any order.
 */
package com.app.shtab.datasource.repositories

import app.model.status.TaskStatusModel
import app.task.model.TaskConnectionModel
import app.tasklabel.TaskLabelModel
import app.tasklabel.TaskLabelUpdate
import app.task.responsible.TaskResponsibleCreate
import app.task.responsible.TaskResponsibleUpdate
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.api.datasource.TaskDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.domain.Resource
import com.app.shtab.ui.main.tasks.ViewType
import app.model.status.TaskModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TaskRepository(
    database: AppDatabase,
    val mobileApiDataSource: MobileApiDataSource,
    val taskDataSource: TaskDataSource
) {
    /** The mobile API's data source under the names the task screens use. */
    val api: MobileApiDataSource get() = mobileApiDataSource
    /**
     * Returns the same instance as api and mobileApiDataSource; the getter reads the constructor
     * property on each access.
     */
    val apiDataSource: MobileApiDataSource get() = mobileApiDataSource

    /**
     * Status, data and message are copied one by one into a new Resource, and each write method
     * below does the same, so any other field on the data source's result is dropped here.
     */
    suspend fun patchTaskLabel(taskId: Int, update: TaskLabelUpdate): Resource<String> {
        val data = mobileApiDataSource.patchTaskLabel(taskId, update)
        return Resource(data.status, data.data, data.message)
    }

    suspend fun patchTaskResponsible(
        teamId: Int,
        taskId: Int,
        update: TaskResponsibleUpdate
    ): Resource<String> {
        val data = mobileApiDataSource.patchTaskResponsible(teamId, taskId, update)
        return Resource(data.status, data.data, data.message)
    }

    suspend fun fetchStatusList(
        teamId: Int,
        viewType: ViewType,
        boardId: Int?
    ): Resource<List<TaskStatusModel>> {
        // SavedView sends its viewId, while AllInOne and MyTasks send their type as viewType;
        // boardId is passed on as given, null included. With no else branch the when must cover
        // every ViewType subtype, so a new subtype fails to compile here and in filters, labels
        // and fetchTasksLabelList until a branch is added.
        return when (viewType) {
            is ViewType.SavedView -> mobileApiDataSource.statusList(
                teamId,
                viewId = viewType.viewId,
                boardId = boardId
            )
            is ViewType.AllInOne -> mobileApiDataSource.statusList(
                teamId,
                viewType = viewType.type,
                boardId = boardId
            )
            is ViewType.MyTasks -> mobileApiDataSource.statusList(
                teamId,
                viewType = viewType.type,
                boardId = boardId
            )
        }
    }

    /**
     * The board's column sources, as flows that ask again on a 502: statuses, stages and labels of
     * the view, mapped as in fetchStatusList.
     */
    fun filters(teamId: Int, viewType: ViewType): Flow<Resource<List<TaskStatusModel>>> = when (viewType) {
        is ViewType.SavedView -> mobileApiDataSource.statusListFlow(teamId, viewId = viewType.viewId, boardId = null)
        is ViewType.AllInOne -> mobileApiDataSource.statusListFlow(teamId, viewType = viewType.type, boardId = null)
        is ViewType.MyTasks -> mobileApiDataSource.statusListFlow(teamId, viewType = viewType.type, boardId = null)
    }

    /**
     * Hands the whole ViewType to the data source instead of splitting it into viewId or type as
     * the other readers do.
     */
    fun stages(teamId: Int, viewType: ViewType) = mobileApiDataSource.stageListFlow(teamId, viewType)

    fun labels(teamId: Int, viewType: ViewType): Flow<Resource<List<TaskLabelModel>>> = when (viewType) {
        is ViewType.SavedView -> mobileApiDataSource.tasksLabelListFlow(teamId, viewId = viewType.viewId)
        is ViewType.AllInOne -> mobileApiDataSource.tasksLabelListFlow(teamId, viewType = viewType.type)
        is ViewType.MyTasks -> mobileApiDataSource.tasksLabelListFlow(teamId, viewType = viewType.type)
    }

    /**
     * A cold flow: nothing is requested until it is collected, and each collection makes one
     * getTaskDetails call and emits its single result.
     */
    fun getTask(taskId: Int): Flow<Resource<TaskModel>> = flow { emit(mobileApiDataSource.getTaskDetails(taskId)) }

    suspend fun taskBlockCreateLock(
        teamId: Int,
        connection: TaskConnectionModel
    ): Resource<String> {
        val data = mobileApiDataSource.taskBlockCreateLock(teamId, connection)
        return Resource(data.status, data.data, data.message)
    }

    suspend fun taskBlockDeleteLock(
        teamId: Int,
        connectionId: Int
    ): Resource<String> {
        val data = mobileApiDataSource.taskBlockDeleteLock(teamId, connectionId)
        return Resource(data.status, data.data, data.message)
    }

    suspend fun taskExecutorDelete(
        teamId: Int,
        taskId: Int
    ): Resource<String> {
        val data = mobileApiDataSource.taskExecutorDelete(teamId, taskId)
        return Resource(data.status, data.data, data.message)
    }

    /**
     * Takes no separate teamId, unlike the delete calls; only the create body is sent.
     */
    suspend fun taskResponsibleCreate(
        create: TaskResponsibleCreate
    ): Resource<String> {
        val data = mobileApiDataSource.taskResponsibleCreate(create)
        return Resource(data.status, data.data, data.message)
    }

    suspend fun taskResponsibleDelete(
        teamId: Int,
        id: Int
    ): Resource<String> {
        val data = mobileApiDataSource.taskResponsibleDelete(teamId, id)
        return Resource(data.status, data.data, data.message)
    }

    /**
     * One-shot form of labels, with the same ViewType split and no board argument; the result is
     * returned as the data source gives it, without being copied.
     */
    suspend fun fetchTasksLabelList(
        teamId: Int,
        viewType: ViewType
    ): Resource<List<TaskLabelModel>> {
        return when (viewType) {
            is ViewType.SavedView -> mobileApiDataSource.tasksLabelList(
                teamId,
                viewId = viewType.viewId
            )
            is ViewType.AllInOne -> mobileApiDataSource.tasksLabelList(
                teamId,
                viewType = viewType.type
            )
            is ViewType.MyTasks -> mobileApiDataSource.tasksLabelList(
                teamId,
                viewType = viewType.type
            )
        }
    }
}
