/*
 * Fetches the stage list by passing s and t unchanged to mobileApi.
 */
package com.app.shtab.datasource.api.datasource

suspend fun MobileApiDataSource.getStageList(s: Int, t: String) =
    mobileApi.getStageList(s, t)
