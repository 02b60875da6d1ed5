/*
 * No-argument callback that asks the fragment's view model to reload task details.
 */
package com.app.shtab.ui.main.tasks.details

class RefreshTaskDetails(private val fragment: TaskInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.taskDetailsViewModel.getTaskDetails()
    }
}
