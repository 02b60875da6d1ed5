/*
 * Sends each error the view model emits to handleError, suspending until the flow ends or the
 * coroutine is cancelled.
 */
package com.app.shtab.ui.main.tasks.details

internal suspend fun TaskInfoFragment.observeErrors() {
    viewModel.errors.collect(this::handleError)
}
