/*
 * Turns a chosen status into a task update built from the status id as text, then sends it through
 * patchTask with the Status sort field.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.ui.main.tasks.details.TaskSortField
import app.model.status.TaskStatusModel
import app.task.update.TaskUpdateModel

internal class TaskInfoFragmentOnViewCreated18_1(
    val outer: TaskInfoFragment
) : (TaskStatusModel?) -> Unit {
    override fun invoke(value: TaskStatusModel?) {
        val model = TaskUpdateModel(status = value?.id.toString())
        outer.patchTask(model, sortField = TaskSortField.Status.INSTANCE)
    }
}
