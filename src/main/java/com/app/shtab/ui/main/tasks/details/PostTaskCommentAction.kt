package com.app.shtab.ui.main.tasks.details

/**
 * It takes no input and changes no state, so callers get nothing back.
 */
internal suspend fun postTaskCommentAction() {
    // Intentionally does nothing.
}
