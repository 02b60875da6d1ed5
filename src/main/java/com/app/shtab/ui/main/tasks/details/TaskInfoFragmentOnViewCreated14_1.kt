/*
 * Passes the task model that the deadline dialog saves to the fragment's bindDates.
 */
package com.app.shtab.ui.main.tasks.details

import app.model.status.TaskModel

internal class TaskInfoFragmentOnViewCreated14_1(
    val outer: TaskInfoFragment
) : (TaskModel) -> Unit {
    override fun invoke(value: TaskModel) {
        outer.bindDates(value)
    }

}
