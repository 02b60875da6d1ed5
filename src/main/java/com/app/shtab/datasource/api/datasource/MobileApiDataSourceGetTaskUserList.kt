/*
 * Fetches task users through mobileApi, passing t, id and always null as the third argument.
 */
package com.app.shtab.datasource.api.datasource

suspend fun MobileApiDataSource.getTaskUserList(t: String, id: Int) =
    mobileApi.getTaskUserList(t, id, null)
