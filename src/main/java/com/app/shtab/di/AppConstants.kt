/*
 * Shared constants for request body media types, email validation and the app cache directory
 * path.
 */
package com.app.shtab.di

import java.io.File
import java.util.regex.Pattern
import androidx.core.util.PatternsCompat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object AppConstants {
    val multipartMediaType: MediaType = "multipart/form-data".toMediaType()
    val jsonMediaType: MediaType = "application/json".toMediaType()

    val emailPattern: Pattern = PatternsCompat.EMAIL_ADDRESS

    /**
     * Evaluated when AppConstants is first accessed, so App.instance must already be set by then;
     * the trailing separator lets a file name be appended directly.
     */
    val outputCacheFile = "${App.instance.cacheDir}${File.separator}"
}
