/*
 * Holds the state of one task's details screen and runs its network and file work on the IO
 * dispatcher. It hands results back through flows or through callbacks posted to the main thread.
 * Construction starts two loads: the task, which moves taskDetails through loading to a
 * SuccessResult of the custom fields the task's type shows, and the team currency. Comment
 * requests, custom field deletes and errors go out as one-off events on shared flows; several of
 * these carry more than one kind of value, and derived flows such as taskCommentPostFlow and
 * taskCommentDeleteFlow split them by type. Creating or deleting a custom field value rebuilds the
 * SuccessResult list around the one field it touches, so the shown fields follow the server
 * without a reload. Uploads copy the picked content into the attachment cache and send it as a
 * multipart part, while downloads are written to the file getDownloadFileForTask names and are
 * checked by size.
 */
package com.app.shtab.ui.main.tasks.details

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.shtab.R
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.datasource.repositories.TaskRepository
import com.app.shtab.di.ResourceManager
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.domain.models.team.TeamCurrency
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.custom.CommentItemView
import com.app.shtab.utils.getDisplayName
import com.app.shtab.utils.createParentDirectories
import com.app.shtab.utils.getDownloadFileForTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import app.model3.CustomFieldUpdateBody as CustomFieldBody
import tasks.TaskExecutorUpdate as ExecutorRequestBody
import tasks.TaskExecutor
import filetypes.FileCategory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.tasklabel.TaskLabelUpdate as LabelRequestBody
import app.logging.Logger
import okhttp3.MultipartBody
import download.DownloadProgress as Progress
import progress.ProgressRequestBody
import app.task.responsible.TaskResponsibleUpdate as ResponsibleRequestBody
import app.comment.CommentBody as CommentRequestBody
import app.comment.FileModel
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.model.status.CustomField
import app.model.status.TaskModel
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import com.app.shtab.utils.writeStreamToFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.comment.Comment
import download.DownloadProgress
import app.model3.CustomFieldUpdateBody as CustomFieldRequest
import com.app.shtab.domain.isForbidden
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import targets.ResourceTarget

/**
 * teamId is also served as projectId and picks where downloads are stored; taskId is passed to
 * every task request made here.
 */
class TaskDetailsViewModel(
    val teamId: Int,
    val taskId: Int,
    val taskRepository: TaskRepository,
    val resourceManager: ResourceManager,
    val gson: Gson
) : ViewModel() {
    /**
     * One-off error events: failed Resource responses, and Unit when postTaskComment throws. With
     * no replay, a value emitted while nothing collects is lost, so the screen must be collecting
     * before requests finish.
     */
    private val _errors = MutableSharedFlow<Any?>()
    val errors = _errors.asSharedFlow()

    /**
     * Carries a comment list on success, or Unit when the request throws; taskCommentListFlow
     * passes only the lists.
     */
    private val _commentList = MutableSharedFlow<Any>()
    val commentList = _commentList.asSharedFlow()

    /**
     * Carries the posted Comment after a post and the Int given to deleteTaskComment after a
     * delete; taskCommentPostFlow and taskCommentDeleteFlow split the two by type.
     */
    private val _postComment = MutableSharedFlow<Any>()
    val postComment = _postComment.asSharedFlow()

    /**
     * Carries Pair(view, edited comment) so the screen can refresh the row that was edited.
     */
    private val _editComment = MutableSharedFlow<Any?>()
    val editComment = _editComment.asSharedFlow()

    /**
     * Carries the server's reply to deleteCustomField, emitted only after the shown fields have
     * dropped the value.
     */
    private val _customFieldDelete = MutableSharedFlow<Any?>()
    val customFieldDelete = _customFieldDelete.asSharedFlow()

    /**
     * getTaskDetails moves this from Initial to Loading, then to Loaded and SuccessResult, or to
     * ErrorState. Being a StateFlow, it keeps only the latest value, so a collector may skip the
     * Loaded step. Custom field edits replace the SuccessResult list.
     */
    private val _taskDetails = MutableStateFlow<TaskInfoState>(TaskInfoState.InitialState)
    val taskDetails = _taskDetails.asStateFlow()

    /**
     * Null until the first successful load. It is exposed as SharedFlow so callers cannot read
     * value, and task skips the null start by filtering for TaskModel.
     */
    private val _loadedTask = MutableStateFlow<Any?>(null)
    val loadedTask: SharedFlow<Any?> = _loadedTask.asSharedFlow()

    /**
     * Replaced whole by getCustomFieldUserList; stays empty until that call succeeds.
     */
    private val _customFieldUsers = MutableStateFlow<List<MinimumUserModel>>(emptyList())
    val customFieldUsers = _customFieldUsers.asStateFlow()

    /**
     * Starts as an empty page; stageListPaged replaces it with each fetched page instead of
     * appending.
     */
    private val _stagePage = MutableStateFlow<PageWrapper<*>>(PageWrapper<Any>(emptyList(), 0, 0, null, null))
    val stagePage = _stagePage

    /**
     * Keeps the default TeamCurrency() when the fetch fails, since fetchTeamCurrencies emits no
     * error.
     */
    private val _teamCurrency = MutableStateFlow(TeamCurrency())
    val teamCurrency = _teamCurrency.asStateFlow()

    // The names the screen and its helpers read these by.
    val task: Flow<TaskModel> get() = _loadedTask.filterIsInstance<TaskModel>()
    val repository: TaskRepository get() = taskRepository
    val projectId: Int get() = teamId
    /**
     * These internal getters give the mutable flows to members written as extensions on
     * CoroutineScope, such as the private createCustomField, which reach them through
     * this@TaskDetailsViewModel.
     */
    internal val errorState get() = _errors
    internal val taskDetailsState get() = _taskDetails
    internal val loadedTaskState get() = _loadedTask
    internal val teamCurrencyState get() = _teamCurrency

    /**
     * Runs in declaration order, before tagsContext, preferences and sortingPrefKey below are set.
     * The loads launched here read none of those, and any new work started here must not read them
     * either.
     */
    init {
        Logger.debug("teamId: $teamId   taskId: $taskId")
        getTaskDetails()
        fetchTeamCurrencies()
    }

    /**
     * Logs any uncaught throwable and runs on IO, so a coroutine launched with this context
     * reports failures only to the log.
     */
    val tagsContext: CoroutineContext = CoroutineExceptionHandler { _, throwable ->
        Logger.error(throwable)
    } + Dispatchers.IO

    /**
     * A private per-app preferences file that holds the comment order as an enum ordinal under
     * sortingPrefKey.
     */
    val preferences =
        resourceManager.context.getSharedPreferences("TASK_DETAILS_PREFS", Context.MODE_PRIVATE)

    private val sortingPrefKey = "comment_sorting"

    // The comment section reads these: the order and where it is kept, and the events of its
    // requests by kind.
    val commentSorting: CommentSorting @JvmName("commentSortingValue") get() = getCommentSorting()
    val commentSortingKey: String get() = sortingPrefKey
    /**
     * Only failed Resource values pass through; the Unit sent when a post throws is dropped here.
     */
    val errorFlow: Flow<Resource<*>> get() = errors.filterIsInstance<Resource<*>>()
    val taskCommentListFlow: Flow<List<Comment>> get() = commentList.filterIsInstance<List<*>>().map { it.filterIsInstance<Comment>() }
    val taskCommentPostFlow: Flow<Comment> get() = postComment.filterIsInstance<Comment>()
    @Suppress("UNCHECKED_CAST")
    val taskCommentEditFlow: Flow<Pair<CommentItemView, Comment?>> get() = editComment.filterIsInstance<Pair<*, *>>().map { it as Pair<CommentItemView, Comment?> }
    /**
     * Reads postComment, not a flow of its own, because deleteTaskComment emits the deleted
     * position there as an Int.
     */
    val taskCommentDeleteFlow: Flow<Int> get() = postComment.filterIsInstance<Int>()

    /** Uploads a file picked for a comment; callback gets the uploaded file. */
    fun createTaskCommentFile(uri: Uri, callback: (FileModel) -> Unit) =
        uploadFile(uri, CreateTaskCommentFile1, CreateTaskCommentFile2, CreateTaskCommentFile3(callback), ItemType.Comment)

    /**
     * Runs once, from init. On failure nothing is emitted and teamCurrency keeps its default.
     */
    private fun fetchTeamCurrencies() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = taskRepository.mobileApiDataSource.getTeamCurrency()
            if (resp.isSuccess()) {
                _teamCurrency.value = resp.getDataOrThrow()
            }
        }
    }

    /**
     * Reads the stored ordinal, or 0 when nothing is stored, and uses it as an index into the
     * enum: 0 gives ASC and 1 gives DESC. Only those two ordinals map to a value, so reordering or
     * removing entries changes what saved preferences mean.
     */
    fun getCommentSorting(): CommentSorting {
        val ordinal = preferences.getInt(sortingPrefKey, CommentSorting.ASC.ordinal)
        return CommentSorting.values()[ordinal]
    }

    /**
     * Each call replaces stagePage with the requested page. A failure leaves the old page in place
     * and goes to errors.
     */
    fun stageListPaged(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = taskRepository.mobileApiDataSource.stageListPaged(teamId, page)
            if (resp.isSuccess()) {
                _stagePage.value = resp.getDataOrThrow()
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * Asks for the task's users with the "all" filter and keeps resultsSafe from the returned
     * page.
     */
    fun getCustomFieldUserList() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = taskRepository.mobileApiDataSource.getTaskUserList("all", taskId)
            if (resp.isSuccess()) {
                _customFieldUsers.value = resp.getDataOrThrow().resultsSafe
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * A thrown exception sends Unit on commentList. The send is relaunched in viewModelScope
     * because the handler cannot suspend. A failed response goes to errors instead.
     */
    fun getTaskCommentList() {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch { _commentList.emit(Unit) }
            }
        ) {
            val resp = taskRepository.mobileApiDataSource.getTaskCommentList(taskId)
            if (resp.isSuccess()) {
                _commentList.emit(resp.getDataOrThrow())
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * On success the created Comment goes to postComment. A thrown exception sends Unit to errors,
     * which errorFlow filters out.
     */
    fun postTaskComment(body: CommentRequestBody) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
                viewModelScope.launch { _errors.emit(Unit) }
            }
        ) {
            val resp = taskRepository.mobileApiDataSource.postTaskComment(taskId, body)
            if (resp.isSuccess()) {
                _postComment.emit(resp.getDataOrThrow())
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * position is passed to the edit request as given. The view travels in the emitted Pair so the
     * reply reaches the same row. Exceptions are only logged and emit nothing.
     */
    fun editTaskComment(view: CommentItemView, position: Int, body: CommentRequestBody) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Logger.error(throwable)
            }
        ) {
            val resp = taskRepository.mobileApiDataSource.editTaskComment(
                taskId,
                position,
                body
            )
            if (resp.isSuccess()) {
                _editComment.emit(
                    Pair(
                        view,
                        resp.getDataOrThrow()
                    )
                )
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * On success, emits position as an Int on postComment, where taskCommentDeleteFlow reads it;
     * exceptions are only logged.
     */
    fun deleteTaskComment(parent: CommentItemView, position: Int) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                Logger.error(throwable)
            }
        ) {
            val resp = taskRepository.mobileApiDataSource.deleteTaskComment(
                taskId,
                position
            )
            if (resp.isSuccess()) {
                _postComment.emit(position)
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * Each subclass writes one kind of value into body, which is created once per instance from
     * fieldId. body is not a constructor property, so data-class equality ignores it, copy gets a
     * fresh one, and repeated toRequestValue calls write into the same body.
     */
    sealed class FieldUpdate(fieldId: String, open val id: Int?) {
        val body = CustomFieldBody(fieldId)

        abstract fun toRequestValue(gson: Gson): CustomFieldBody

        data class TextUpdate(val fieldId: String, override val id: Int?, val text: String?) :
            FieldUpdate(fieldId, id) {
            override fun toRequestValue(gson: Gson): CustomFieldBody {
                // Blank text leaves the value unset
                if (!text.isNullOrBlank()) {
                    body.putValue(text)
                }
                return body
            }
        }

        /**
         * A menu choice sends an option, not a value, and carries no value id.
         */
        data class MenuUpdate(val fieldId: String, val option: Int) : FieldUpdate(fieldId, null) {
            override fun toRequestValue(gson: Gson): CustomFieldBody {
                body.putOption(option)
                return body
            }
        }

        data class DateUpdate(val fieldId: String, override val id: Int?, val value: String) :
            FieldUpdate(fieldId, id) {
            override fun toRequestValue(gson: Gson): CustomFieldBody {
                body.putValue(value)
                return body
            }
        }

        data class NumberUpdate(val fieldId: String, override val id: Int?, val value: String) :
            FieldUpdate(fieldId, id) {
            override fun toRequestValue(gson: Gson): CustomFieldBody {
                body.putValue(value)
                return body
            }
        }

        data class PhoneUpdate(
            val fieldId: String,
            override val id: Int?,
            val phone: String,
            val name: String?
        ) :
            FieldUpdate(fieldId, id) {
            /**
             * Name and phone are sent as one JSON string built by Gson. Gson skips nulls by
             * default, so a null name with phone "100" gives {"phone":"100"}, while name "Desk"
             * gives {"name":"Desk","phone":"100"}.
             */
            override fun toRequestValue(gson: Gson): CustomFieldBody {
                body.putPhone(gson.toJson(PhoneExtra(name, phone)))
                return body
            }

            data class PhoneExtra(val name: String?, val phone: String)
        }

        data class UserUpdate(val fieldId: String, val selection: MinimumUserModel) :
            FieldUpdate(fieldId, null) {
            override fun toRequestValue(gson: Gson): CustomFieldBody {
                // Only the selected user's id goes into the request.
                body.putUser(selection.id)
                return body
            }
        }
    }

    /**
     * Creates the value; finishCallback(true) runs on the main thread once it is created, and a
     * failure goes to errors.
     */
    fun createCustomField(
        update: FieldUpdate,
        finishCallback: (Boolean) -> Unit,
        withFix: Boolean = true
    ) = createCustomField(update, withFix) { finishCallback(true) }

    /**
     * Creates the value and hands it to onCreated on the main thread; withFix adds it to the shown
     * custom fields (the form the custom field section and its dialogs call).
     */
    fun createCustomField(
        update: FieldUpdate,
        withFix: Boolean = true,
        onCreated: (CustomFieldValue) -> Unit
    ) {
        // Here this is the launch's CoroutineScope, so the call binds to the private extension
        // below, not to this method. onCreated is posted to Main from there.
        viewModelScope.launch(Dispatchers.IO) { this.createCustomField(update, withFix, onCreated) }
    }

    /**
     * Updates the value and hands it to finishCallback on the main thread (a failure goes to
     * errors); withFix puts the server's value into the shown custom fields.
     */
    fun updateCustomField(
        update: FieldUpdate,
        finishCallback: (CustomFieldValue?) -> Unit,
        withFix: Boolean
    ) {
        // Passes the launch scope on so that updateCustomField can post finishCallback to Main
        // from it.
        viewModelScope.launch(Dispatchers.IO) { updateCustomField(update, this, withFix, finishCallback) }
    }

    /** The shown custom fields without the deleted value. */
    private fun dropFieldValue(fieldId: String, valueId: Int) {
        // Does nothing unless the state is SuccessResult. Only the item whose id matches fieldId
        // is rebuilt without valueId; mapNotNull drops that item when BaseCustomField.create
        // returns null.
        val state = _taskDetails.value as? TaskInfoState.SuccessResult ?: return
        _taskDetails.value = TaskInfoState.SuccessResult(state.items.mapNotNull { item ->
            if (item.id != fieldId) return@mapNotNull item
            BaseCustomField.create(CustomField.create(item.customField, item.customField.values.filter { it.id != valueId }), null)
        })
    }

    fun downloadAttachment(
        fileModel: FileModel,
        progressObserver: (Progress) -> Unit,
        downloadCompleteCallback: (File) -> Unit
    ) {
        // Progress updates and the completion callback are each posted to Main as child launches.
        // Completion is launched only after writeStreamToFile returns.
        viewModelScope.launch(Dispatchers.IO) {
            val file = getDownloadFileForTask(resourceManager.context, teamId, fileModel)
            // The app's folder under Downloads is made on the first download.
            file.createParentDirectories()
            taskRepository.taskDataSource.downloadAttachment(fileModel.url).writeStreamToFile(file, fileModel.name) { progress ->
                launch(Dispatchers.Main) {
                    progressObserver(progress)
                }
            }
            launch(Dispatchers.Main) {
                downloadCompleteCallback(file)
            }
        }
    }

    /**
     * Resumes once with whether a complete copy exists. A file counts only when its length equals
     * fileModel.size, so 2048 of 2048 bytes gives true and a partial 1000 gives false.
     */
    suspend fun isAttachmentDownloaded(fileModel: FileModel): Boolean = suspendCoroutine { continuation ->
        if (FileCategory.FileCategoryDetector.detect(fileModel) is FileCategory.ImageCategory) {
            // Images are looked up through Glide instead of the download folder
            Glide.with(resourceManager.context)
                .downloadOnly()
                .load(fileModel.url)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        continuation.resume(resource.exists() && resource.length() == fileModel.size)
                    }

                    // A failed Glide load counts as not downloaded.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        continuation.resume(false)
                    }

                    // Clearing does not resume the continuation; only a ready or a failed load
                    // does.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // Other files are checked at the same path downloadAttachment writes to.
            val file = getDownloadFileForTask(resourceManager.context, teamId, fileModel)
            continuation.resume(file.exists() && file.length() == fileModel.size)
        }
    }

    /**
     * On success, the value is dropped from the shown fields before the reply goes to
     * customFieldDelete, so collectors see the updated list.
     */
    fun deleteCustomField(valueId: Int, fieldId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = taskRepository.mobileApiDataSource.deleteCustomField(
                taskId,
                valueId
            )
            if (resp.isSuccess()) {
                dropFieldValue(fieldId, valueId)
                _customFieldDelete.emit(resp.getDataOrThrow())
            } else {
                _errors.emit(resp)
            }
        }
    }

    /**
     * Sets the task on the request and creates the value. When appendValue is true and the state
     * is SuccessResult, it appends the new value to the field whose id matches the body's field.
     * The field keeps its old index, so three values become four in place; if
     * BaseCustomField.create returns null, the field is removed. onCreated runs on Main even when
     * no shown field matched.
     */
    private suspend fun CoroutineScope.createCustomField(
        fieldUpdate: FieldUpdate,
        appendValue: Boolean,
        onCreated: (result: CustomFieldValue) -> Unit
    ) {
        val value: CustomFieldRequest = fieldUpdate.toRequestValue(gson)
        value.setTask(this@TaskDetailsViewModel.taskId)
        val resultState = this@TaskDetailsViewModel.taskRepository.mobileApiDataSource.createCustomField(this@TaskDetailsViewModel.taskId, value)
        with (resultState) {
            if (isSuccess(this@with)) {
                if (appendValue) {
                    val customFieldValue = getDataOrThrow()
                    val currentDetailsState = taskDetails.value
                    if (currentDetailsState != TaskInfoState.InitialState && currentDetailsState is TaskInfoState.SuccessResult) {
                        val field = currentDetailsState.items.find { it.id == fieldUpdate.body.field }
                        if (field != null) {
                            val values = arrayListOf<CustomFieldValue>()
                            values.addAll(field.customField.values)
                            values.add(customFieldValue)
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
                launch(Dispatchers.Main) {
                    onCreated(getDataOrThrow())
                }
            } else {
                this@TaskDetailsViewModel.errorState.emit(this)
            }
        }
    }

    /**
     * Works like deleteCustomField, except that a forbidden reply is treated as success, so the
     * value leaves the local list in both cases; other failures go to errors. The rebuilt field
     * keeps its index, or is removed when BaseCustomField.create returns null.
     */
    private suspend fun CoroutineScope.deleteCustomField(fieldId: Int, key: String) {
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

    /**
     * The display name serves as both the cache file name and the multipart file name, and
     * uploadStartCallback gets it on Main before the copy starts. Every step after that sits in
     * one try, so a failed check, copy or request is only logged. A failed response, or one with
     * no files, calls nothing further.
     */
    fun uploadFile(
        uri: Uri,
        uploadStartCallback: (String) -> Unit,
        progressCallback: (Progress) -> Unit,
        uploadCallback: (String, FileModel) -> Unit,
        uploadType: ItemType
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val contentResolver = resourceManager.context.contentResolver
            val name = getDisplayName(contentResolver, uri)
            launch(Dispatchers.Main) {
                uploadStartCallback(name)
            }
            val file = File(resourceManager.attachmentCacheDir, name)
            try {
                // Stops a display name that resolves outside the cache folder; the check runs
                // before anything is written.
                require(isInsideDir(File(resourceManager.attachmentCacheDir, "."), file)) {
                    "File name does not resolve inside the attachment folder: $name"
                }
                // openInputStream can return null; the !! turns that into an exception, which the
                // catch logs.
                val source = { resourceManager.context.contentResolver.openInputStream(uri)!! }
                BufferedOutputStream(FileOutputStream(file)).use {
                    source().use { input -> input.copyTo(it, DEFAULT_BUFFER_SIZE) }
                }
                // ProgressRequestBody reads the cached copy and reports progress through
                // progressCallback while the part is sent.
                val requestBody = ProgressRequestBody(file, name, progressCallback)
                val part = MultipartBody.Part.createFormData("file", name, requestBody)
                // ItemType picks the endpoint; both endpoints take the same "file" part.
                val response = when (uploadType) {
                    ItemType.Comment -> taskRepository.mobileApiDataSource.createTaskCommentFile(
                        taskId,
                        part
                    )

                    ItemType.Task -> taskRepository.mobileApiDataSource.uploadTaskAttachment(
                        taskId,
                        part
                    )
                }
                if (response.isSuccessful) {
                    // Only the first returned file is passed on.
                    response.body()?.files?.firstOrNull()?.let { fileModel ->
                        launch(Dispatchers.Main) {
                            uploadCallback(name, fileModel)
                        }
                    }
                }
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and links. With base /cache/att, the name a.pdf
     * gives /cache/att/a.pdf, which is inside, and ../x gives /cache/x, which is outside. The
     * added separator also rejects siblings such as /cache/attic and the folder itself.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    /**
     * Picks the upload endpoint in uploadFile; createTaskCommentFile uses Comment.
     */
    sealed class ItemType {
        data object Comment : ItemType()
        data object Task : ItemType()
    }

    /**
     * This call and the ones below run in the caller's coroutine with no dispatcher switch. Each
     * copies status, data and message into a new Resource, and none of them touches the flows
     * here.
     */
    suspend fun patchTaskLabel(body: LabelRequestBody): Resource<String> {
        val resp = taskRepository.patchTaskLabel(
            taskId,
            body
        )
        return Resource(resp.status, resp.data, resp.message)
    }

    suspend fun patchTaskResponsible(
        newResponsibleId: Int,
        body: ResponsibleRequestBody
    ): Resource<String> {
        val resp = taskRepository.patchTaskResponsible(
            taskId,
            newResponsibleId,
            body
        )
        return Resource(resp.status, resp.data, resp.message)
    }

    suspend fun taskResponsibleDelete(
        responsibleDeleteId: Int
    ): Resource<String> {
        val resp = taskRepository.taskResponsibleDelete(
            taskId,
            responsibleDeleteId
        )
        return Resource(resp.status, resp.data, resp.message)
    }

    suspend fun taskExecutorDelete(
        executorDeleteId: Int
    ): Resource<String> {
        val resp = taskRepository.taskExecutorDelete(
            taskId,
            executorDeleteId
        )
        return Resource(resp.status, resp.data, resp.message)
    }

    suspend fun patchTaskExecutor(
        newExecutorId: Int,
        body: ExecutorRequestBody
    ): Resource<TaskExecutor> {
        // Unlike the calls above, this one goes to mobileApiDataSource directly and keeps
        // TaskExecutor as the data type.
        val resp = taskRepository.mobileApiDataSource.patchTaskExecutor(
            taskId,
            newExecutorId,
            body
        )
        return Resource(resp.status, resp.data, resp.message)
    }

    /**
     * The task's custom fields, as the type shows them, for the custom field list.
     */
    internal fun putCustomFields(taskDetails: TaskModel) {
        // Type fields that point to a custom field and have no default field
        val fieldsId = taskDetails.type?.fields
            ?.filter { it.field != null && it.defaultField == null }
            ?.mapNotNull { it.field }
            ?.toSet()
            .orEmpty()

        // Keeps only entries whose id is in fieldsId, in the task's own order; null entries fall
        // out because the set holds no null. For example, type fields (5, no default) and (7, with
        // default) give {5}, so of custom fields 5 and 7 only 5 stays.
        val customFields = taskDetails.customFields
            ?.filter { fieldsId.contains(it?.id) }
            ?.toList()
            .orEmpty()

        val fields = mutableListOf<BaseCustomField>()
        customFields.forEach {
            // The type field that points to this custom field, or null when none matches.
            val field = taskDetails.type?.fields
                ?.firstOrNull { field -> field.field == it.id }
            // Fields for which create returns null are left out.
            BaseCustomField.create(it, field)?.let(fields::add)
        }

        // Replaces whatever state was there, including Loaded, with the built list.
        TaskInfoState.SuccessResult(fields.toList()).let { taskDetailsState.value = it }
    }

    /**
     * Called from init, and can be called again to reload. The flow may emit more than once, and
     * collectLatest handles each response. catch turns a thrown error into ErrorState(it), while a
     * failed response gives ErrorState(null) plus an errors event.
     */
    fun getTaskDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            _taskDetails.value = TaskInfoState.LoadingState
            taskRepository.getTask(taskId)
                .catch {
                    _taskDetails.value = TaskInfoState.ErrorState(it)
                }
                .collectLatest { resp ->
                    if (resp.isSuccess()) {
                        _taskDetails.value = TaskInfoState.LoadedState(
                            resp.getDataOrThrow()
                        )
                        // Set before putCustomFields, so task observers get the model even though
                        // the state moves on to SuccessResult.
                        _loadedTask.value = resp.getDataOrThrow()
                        putCustomFields(resp.getDataOrThrow())
                    } else {
                        _taskDetails.value = TaskInfoState.ErrorState(null)
                        _errors.emit(resp)
                    }
                }
        }
    }

    /**
     * descriptionRes is the menu label string for each order.
     */
    enum class CommentSorting(val descriptionRes: Int) {
        ASC(R.string.menu_popup_task_list_sort_by_date_asc),
        DESC(R.string.menu_popup_task_list_sort_by_date_desc)
    }

    /**
     * These are the callbacks createTaskCommentFile passes to uploadFile; this start callback does
     * nothing.
     */
    object CreateTaskCommentFile1 : (String) -> Unit {
        override fun invoke(p1: String) {
        }
    }

    object CreateTaskCommentFile2 : (DownloadProgress) -> Unit {
        override fun invoke(p1: DownloadProgress) {
            // Progress is only written to the log.
            Logger.error("progress: $p1")
        }
    }

    /**
     * Drops the file name and forwards only the FileModel.
     */
    class CreateTaskCommentFile3(
        private val callback: (FileModel) -> Unit
    ) : (String, FileModel) -> Unit {
        override fun invoke(a: String, fileModel: FileModel) {
            callback(fileModel)
        }
    }

    /**
     * Forwards a loaded file to callback. A failed load is ignored, so callback does not run in
     * that case.
     */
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

    /**
     * The same size check as the image branch of isAttachmentDownloaded, in target form: it
     * resumes with true only for an existing file of fileModel.size bytes, and with false on a
     * failed load.
     */
    class AttachmentFileCheckTarget(
        private val fileModel: FileModel,
        private val callback: Continuation<Boolean>
    ) : ResourceTarget<File>() {
        override fun onResourceReady(resource: File) {
            val isCached = resource.exists() && resource.length() == fileModel.size
            callback.resumeWith(Result.success(isCached))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback.resumeWith(Result.success(false))
        }
    }
}
