package com.app.shtab.ui.main.page.api

import app.api.PageApi
import com.app.shtab.datasource.api.datasource.BaseDataSource
import com.google.gson.Gson

/**
 * Carries the book id and page index that every request from PageDetailsRepository is addressed
 * to.
 */
class PageDetailsDataSource(
    val bookId: Int,
    val pageIndex: Int,
    gson: Gson,
    val api: PageApi,
): BaseDataSource(gson) {
    // Copy of the given Gson that also writes null fields
    val nullSerializedGson by lazy {
        gson.newBuilder()
            .serializeNulls()
            .create()
    }
}
