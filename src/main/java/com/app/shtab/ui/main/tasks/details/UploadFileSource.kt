package com.app.shtab.ui.main.tasks.details

import android.net.Uri
import java.io.BufferedInputStream

/**
 * Opens a buffered stream over the content behind [uri].
 */
internal class UploadFileSource(
    private val model: TaskDetailsViewModel,
    private val uri: Uri?
) : () -> BufferedInputStream {
    override fun invoke(): BufferedInputStream {
        // A null uri throws NullPointerException; each call opens a new stream that the caller
        // must close.
        return BufferedInputStream(model.resourceManager.context.contentResolver.openInputStream(uri!!))
    }
}
