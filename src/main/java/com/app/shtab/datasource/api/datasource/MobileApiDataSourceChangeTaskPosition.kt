/*
 * Forwards a task position change, by id and body string, straight to mobileApi.
 */
package com.app.shtab.datasource.api.datasource

suspend fun MobileApiDataSource.changeTaskPosition(id: Int, body: String) =
    mobileApi.changeTaskPosition(id, body)
