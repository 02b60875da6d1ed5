package com.app.shtab.ui.main.tasks.details

import android.graphics.drawable.Drawable
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import com.app.shtab.ui.custom.CommentItemView
import com.google.gson.Gson
import app.model.status.CustomField
import files.FileModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.logging.Logger
import progress.DownloadProgress
import requests.CustomFieldRequest
import targets.ResourceTarget
import util.FvProxyClass

class TaskDetailsViewModel {

    lateinit var taskRepository: TaskRepository

    var taskId: Int = 0

    lateinit var gson: Gson

    lateinit var errorState: MutableSharedFlow<Resource<*>>

    private lateinit var taskDetailsState: MutableStateFlow<TaskInfoState>

    lateinit var taskDetails: StateFlow<TaskInfoState>

    lateinit var customFieldDeleteState: MutableSharedFlow<FvProxyClass<*, *>>

    private suspend fun CoroutineScope.createCustomField(
        fieldUpdate: FieldUpdate,
        appendValue: Boolean,
        onCreated: (result: CustomFieldValue) -> Unit
    ) {
        val value: CustomFieldRequest = fieldUpdate.toRequestValue(gson)
        // The request always carries this view model's taskId, whatever toRequestValue filled in.
        value.task = this@TaskDetailsViewModel.taskId
        val resultState = this@TaskDetailsViewModel.taskRepository.mobileApiDataSource.createCustomField(this@TaskDetailsViewModel.taskId, value)
        with (resultState) {
            if (isSuccess(this@with)) {
                if (appendValue) {
                    val customFieldValue = getDataOrThrow()
                    val currentDetailsState = taskDetails.value
                    // Only a loaded SuccessResult is patched; in any other state the server value
                    // is kept but the local list is left unchanged.
                    if (currentDetailsState != TaskInfoState.InitialState && currentDetailsState is TaskInfoState.SuccessResult) {
                        val field = currentDetailsState.items.find { it.id == fieldUpdate.field.id }
                        if (field != null) {
                            val values = arrayListOf<CustomFieldValue>()
                            values.addAll(field.customField.values)
                            values.add(customFieldValue)
                            val customField = CustomField.create(field.customField, values)
                            val newField = BaseCustomField.create(customField, null)
                            val updatedList = arrayListOf<BaseCustomField>()
                            updatedList.addAll(currentDetailsState.items)
                            // The index is taken before removal so the rebuilt field goes back
                            // into the same position; if create returns null, the field is just
                            // dropped from the list.
                            val idx = updatedList.indexOf(field)
                            updatedList.removeAt(idx)
                            if (newField != null) {
                                updatedList.add(idx, newField)
                            }
                            this@TaskDetailsViewModel.taskDetailsState.value = TaskInfoState.SuccessResult(updatedList)
                        }
                    }
                }
                // onCreated runs on the main dispatcher in a child of the caller's scope, after
                // any local state update above.
                launch(Dispatchers.Main) {
                    onCreated(getDataOrThrow())
                }
            } else {
                this@TaskDetailsViewModel.errorState.emit(this)
            }
        }
    }

    suspend fun deleteCustomField(fieldId: Int, key: String) {
        val r = this@TaskDetailsViewModel.taskRepository.mobileApiDataSource.deleteCustomField(
            this@TaskDetailsViewModel.taskId,
            fieldId
        )
        if (!isSuccess(r) && !isForbidden(r)) {
            this@TaskDetailsViewModel.errorState.emit(r)
        } else {
            // on success or forbidden the value is dropped from the local state
            val currentDetailsState = taskDetails.value
            if (currentDetailsState != TaskInfoState.InitialState && currentDetailsState is TaskInfoState.SuccessResult) {
                val field = currentDetailsState.items.find { it.id == key }
                if (field != null) {
                    val values = arrayListOf<CustomFieldValue>()
                    values.addAll(field.customField.values)
                    val removedValue = values.find { it.id == fieldId }
                    // The field is found by its string key, then the single value by its numeric
                    // fieldId.
                    values.removeAt(values.indexOf(removedValue))
                    val customField = CustomField.create(field.customField, values)
                    val newField = BaseCustomField.create(customField, null)
                    val updatedList = arrayListOf<BaseCustomField>()
                    updatedList.addAll(currentDetailsState.items)
                    val idx = updatedList.indexOf(field)
                    updatedList.removeAt(idx)
                    if (newField != null) {
                        updatedList.add(idx, newField)
                    }
                    this@TaskDetailsViewModel.taskDetailsState.value = TaskInfoState.SuccessResult(updatedList)
                }
            }
        }
    }

    suspend fun deleteTaskComment(view: CommentItemView, commentId: Int) {
        val result = taskRepository.mobileApiDataSource.deleteTaskComment(taskId, commentId)
        if (isSuccess(result)) {
            val isDeleted = result.getDataOrThrow()
            // The view is sent with the result so the collector knows which comment row to update.
            customFieldDeleteState.emit(FvProxyClass(view, isDeleted))

        } else {
            errorState.emit(result)

        }
    }

    class DownloadTarget(
        private val callback: (File) -> Unit
    ) : ResourceTarget<File>() {
        override fun onResourceReady(resource: File) {
            callback(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // noop
        }
    }

    class AttachmentFileCheckTarget(
        private val fileModel: FileModel,
        private val callback: Continuation<Boolean>
    ) : ResourceTarget<File>() {
        override fun onResourceReady(resource: File) {
            // A file counts as cached only if it exists and its length equals the size in
            // fileModel, so a partial download of the same file reports false.
            val isCached = resource.exists() && resource.length() == fileModel.size
            callback.resumeWith(Result.success(isCached))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Load failure resumes with false rather than an exception, so the waiting caller
            // treats it as not cached.
            callback.resumeWith(Result.success(false))
        }
    }


}
