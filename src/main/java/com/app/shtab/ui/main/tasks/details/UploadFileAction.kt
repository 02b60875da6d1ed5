/*
 * Passes the given value straight to the success callback; nothing is uploaded.
 */
package com.app.shtab.ui.main.tasks.details

internal suspend fun uploadFileAction(success: (String) -> Unit, value: String) {
    success(value)
}
