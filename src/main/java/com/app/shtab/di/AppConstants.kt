package com.app.shtab.di

import java.io.File
import java.util.regex.Pattern
import rj.q_2

object AppConstants {
    val multipartMediaType: q_2 = q_2.a_2.a("multipart/form-data")
    val jsonMediaType: q_2 = q_2.a_2.a("application/json")

    val emailPattern: Pattern = y1.c_2.a

    /**
     * Ends with a separator, so a file name can be appended directly.
     */
    val outputCacheFile = "${App.instance.cacheDir}${File.separator}"
}
