/*
 * Callback receiving a TaskConnectionModel; every invocation requests a fresh task details load
 * from the fragment's view model.
 */
package com.app.shtab.ui.main.tasks.details

import app.task.model.TaskConnectionModel

class RefreshTaskDetailsOnSelect(private val fragment: TaskInfoFragment) :
    (TaskConnectionModel) -> Unit {
    override fun invoke(it: TaskConnectionModel) {
        fragment.taskDetailsViewModel.getTaskDetails()
    }
}
