/*
 * Declares a separate Retrofit service that streams a file from a URL given at call time.
 */
package com.app.shtab.datasource.api.client

import androidx.annotation.Keep
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

@Keep
interface TaskApi {
    @GET
    @Streaming
    suspend fun downloadAttachment(
        @Url url: String
    ): ResponseBody
}
