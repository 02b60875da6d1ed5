package com.app.shtab.ui.main.page.api

import app.api.PageApi
import app.page.PageIcon
import com.app.shtab.di.AppConstants
import rj.r_2
import rj.v_2
import zd.i_2

class PageDetailsRepository(
    bookId: Int,
    pageIndex: Int,
    gson: i_2,
    api: PageApi,
) {
    private val dataSource = PageDetailsDataSource(
        bookId = bookId,
        pageIndex = pageIndex,
        gson = gson,
        api = api,
    )

    /**
     * Every call returns through the data source's getResult wrapper.
     */
    suspend fun getPageDetails() = with(dataSource) {
        getResult { api.getPageDetails(bookId, pageIndex) }
    }

    suspend fun updatePageIcon(icon: PageIcon) = with(dataSource) {
        // The icon goes through nullSerializedGson, not the plain gson, so fields left null still
        // appear in the sent JSON.
        val json = nullSerializedGson.f(icon)
        val body = v_2.a_2.a(json, AppConstants.jsonMediaType)
        getResult { api.updatePageIcon(bookId, pageIndex, body) }
    }

    suspend fun updatePageAvatar(avatar: r_2.c_2) = with(dataSource) {
        getResult {
            // Emoji and icon are always built from an empty string here, whatever avatar is
            // uploaded.
            api.updatePageAvatar(
                bookId = bookId,
                pageIndex = pageIndex,
                avatar = avatar,
                emoji = r_2.c_2.a_2.b("emoji", null, v_2.a_2.a("", null)),
                icon = r_2.c_2.a_2.b("icon", null, v_2.a_2.a("", null))
            )
        }
    }
}
