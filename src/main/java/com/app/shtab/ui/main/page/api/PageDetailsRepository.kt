/*
 * Wraps the page API calls for one page, whose book id and page index are fixed at construction.
 * Each method enters the data source's scope to reach its api, ids and Gson, then runs the call
 * through getResult.
 */
package com.app.shtab.ui.main.page.api

import app.api.PageApi
import app.page.PageIcon
import com.app.shtab.di.AppConstants
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson

class PageDetailsRepository(
    bookId: Int,
    pageIndex: Int,
    gson: Gson,
    api: PageApi,
) {
    private val dataSource = PageDetailsDataSource(
        bookId = bookId,
        pageIndex = pageIndex,
        gson = gson,
        api = api,
    )

    suspend fun getPageDetails() = with(dataSource) {
        getResult { api.getPageDetails(bookId, pageIndex) }
    }

    suspend fun updatePageIcon(icon: PageIcon) = with(dataSource) {
        // The null-writing Gson is used here, so any null field of icon still appears in the JSON
        // as null instead of being left out.
        val json = nullSerializedGson.toJson(icon)
        val body = json.toRequestBody(AppConstants.jsonMediaType)
        getResult { api.updatePageIcon(bookId, pageIndex, body) }
    }

    suspend fun updatePageAvatar(avatar: MultipartBody.Part) = with(dataSource) {
        // The avatar is sent together with emoji and icon parts, each holding an empty body with
        // no media type.
        getResult {
            api.updatePageAvatar(
                bookId = bookId,
                pageIndex = pageIndex,
                avatar = avatar,
                emoji = MultipartBody.Part.createFormData("emoji", null, "".toRequestBody(null)),
                icon = MultipartBody.Part.createFormData("icon", null, "".toRequestBody(null))
            )
        }
    }
}
