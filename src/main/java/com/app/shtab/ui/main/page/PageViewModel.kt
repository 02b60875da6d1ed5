/*
 * Loads page details through a repository built for the current team and view, and publishes the
 * result as PageCoverState through one shared state flow. The init block starts two writers to
 * that flow: a one-time details fetch, and a collector that pushes each saved view from the
 * session, so whichever writes last wins. Icon updates write the returned view straight into
 * state. A picked local image is instead copied into the cache directory and uploaded as
 * multipart, and its result is applied as a saved-view filter on the task holder.
 */
package com.app.shtab.ui.main.page

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.session.SessionState
import app.session.TaskFilterStateHolder
import com.app.shtab.di.ResourceManager
import com.app.shtab.di.session.injectSession
import com.app.shtab.di.session.injectSessionManager
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.page.api.PageDetailsRepository
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.utils.getDisplayName
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.component.inject
import app.page.PageIcon as IconRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PageViewModel(private val resourceManager: ResourceManager) : ViewModel(), KoinComponent {

    private val session: SessionState by injectSession()
    private val tasks: TaskFilterStateHolder by injectSessionManager()

    /**
     * The repository is injected lazily, so the team id and view id are read once, on first use;
     * later session changes do not rebuild it.
     */
    private val pageApi: PageDetailsRepository by inject {
        parametersOf(
            session.getTeamIdFlow().value,
            session.getViewTypeFlow().value.getViewId()
        )
    }

    /**
     * Only successful calls change the value; a failed call leaves the previous state in place.
     */
    val state = MutableStateFlow<PageCoverState>(PageCoverState.Init)

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Runs once per view model, and a failed result is dropped without logging.
                val result = pageApi.getPageDetails()
                if (result.isSuccess()) {
                    val uiState = result.getDataOrThrow()
                    state.value = PageCoverState.LoadedPageDetails(uiState)
                }
            }
        }

        // combine emits whenever either the team id or the view type changes, so the same saved
        // view can be pushed again after a team change.
        session.getTeamIdFlow().combine(session.getViewTypeFlow()) { teamId, viewType ->
            Pair(teamId, viewType)
        }.filter { it.second is ViewType.SavedView }
            .onEach {
                val view = it.second
                // This repeated type check lets the compiler smart-cast, because filter does not
                // narrow the type of the pair.
                if (view is ViewType.SavedView) {
                    state.value = PageCoverState.LoadedViewDetails(view.source)
                }
            }.launchIn(viewModelScope)
    }

    fun updateIcon(iconRequest: IconRequest) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = pageApi.updatePageIcon(iconRequest)
                if (result.isSuccess()) {
                    val uiState = result.getDataOrThrow()
                    state.value = PageCoverState.LoadedViewDetails(uiState)
                }
            }
        }
    }

    fun updateIconFromLocal(uri: Uri) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val contentResolver = resourceManager.context.contentResolver
                // Keeping only the last path segment drops any directory parts, so "a/b/pic.png"
                // becomes "pic.png".
                val fileName = File(getDisplayName(contentResolver, uri)).name
                val file = File(resourceManager.cacheDir, fileName)

                try {
                    // A name such as ".." still resolves outside the cache directory, so its
                    // canonical parent differs from the directory's and the copy is refused.
                    if (file.canonicalFile.parentFile != file.absoluteFile.parentFile?.canonicalFile) {
                        throw IOException("Invalid file name: $fileName")
                    }
                    // Copy the picked content into the cache directory before uploading it
                    BufferedOutputStream(FileOutputStream(file)).use { output ->
                        BufferedInputStream(resourceManager.context.contentResolver.openInputStream(uri))
                            .use { input -> input.copyTo(output) }
                    }

                    // The extension comes from the URI path, not the display name. When that path
                    // has no extension, mimeType is null and the part is sent without a media
                    // type.
                    val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.encodedPath)
                    val mimeType =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

                    val mediaType = mimeType?.toMediaType()
                    val body = MultipartBody.Part.createFormData(
                        "avatar",
                        fileName, file.asRequestBody(mediaType)
                    )
                    val result = pageApi.updatePageAvatar(body)
                    if (result.isSuccess()) {
                        val uiState = result.getDataOrThrow()
                        // A successful upload changes the active view filter rather than this view
                        // model's state.
                        tasks.applyFilter(ViewType.SavedView.Factory.create(uiState))
                    }
                } catch (e: Exception) {
                    // Any failure in validation, copying or upload ends here, so callers get no
                    // error signal beyond the log.
                    Logger.errorThrowable(e)
                }
            }
        }
    }
}
