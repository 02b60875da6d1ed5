/*
 * Exposes the app cache directory and an attachment subfolder inside it, both taken from the given
 * Context.
 */
package com.app.shtab.di

import android.content.Context
import java.io.File

class ResourceManager(
    val context: Context
) {
    val cacheDir: File = context.cacheDir

    /**
     * Built on first read, so the folder is only created on disk when something first asks for it.
     */
    val attachmentCacheDir: File by lazy {
        val attachmentDirString = File.separator + "attachment_cache"
        File(cacheDir, attachmentDirString).apply {
            if (exists().not()) mkdirs()
        }
    }
}
