package com.app.shtab.ui.main.page.api

import app.api.PageApi
import com.app.shtab.datasource.api.datasource.BaseDataSource
import zd.i_2
import zd.j_2

/**
 * Carries the book id and page index that every request from PageDetailsRepository is addressed
 * to.
 */
class PageDetailsDataSource(
    val bookId: Int,
    val pageIndex: Int,
    gson: i_2,
    val api: PageApi,
): BaseDataSource(gson) {
    // Copy of the given Gson that also writes null fields
    val nullSerializedGson by lazy {
        j_2(gson)
            .apply { g = true }
            .a()
    }
}
