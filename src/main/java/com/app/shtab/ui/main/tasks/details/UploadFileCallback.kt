package com.app.shtab.ui.main.tasks.details

import app.comment.FileModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that hands the uploaded file's name and model back to the caller.
 */
internal class UploadFileCallback(
    private val callback: (String, FileModel) -> Unit,
    private val fileName: String,
    private val fileModel: FileModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the callback runs directly in whichever coroutine invokes this
     * block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(fileName, fileModel)
    }
}
