/*
 * Callback taking a TaskConnectionModel; each call reloads task details through the fragment's
 * view model, whatever model arrives.
 */
package com.app.shtab.ui.main.tasks.details

import app.task.model.TaskConnectionModel

class RefreshTaskDetailsOnRemove(private val fragment: TaskInfoFragment) :
    (TaskConnectionModel) -> Unit {
    override fun invoke(it: TaskConnectionModel) {
        fragment.taskDetailsViewModel.getTaskDetails()
    }
}
