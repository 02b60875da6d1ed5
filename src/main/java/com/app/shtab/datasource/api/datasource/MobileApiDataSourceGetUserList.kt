/*
 * Fetches the user list by passing s and t unchanged to mobileApi.
 */
package com.app.shtab.datasource.api.datasource

suspend fun MobileApiDataSource.getUserList(s: Int, t: String) =
    mobileApi.getUserList(s, t)
