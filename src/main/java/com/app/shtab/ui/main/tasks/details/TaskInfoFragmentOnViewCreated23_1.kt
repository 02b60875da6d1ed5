/*
 * Turns a stage picked in the stage dialog into a task update built from the stage id as text,
 * then sends it through patchTask with the Stage sort field.
 */
package com.app.shtab.ui.main.tasks.details

import app.model.TaskItem
import app.model.TaskStageModel
import com.app.shtab.ui.main.tasks.details.TaskSortField
import app.task.update.TaskUpdateModel

internal class TaskInfoFragmentOnViewCreated23_1(
    val outer: TaskInfoFragment
) : (TaskItem?) -> Unit {
    override fun invoke(value: TaskItem?) {
        // The cast throws unless the item is a non-null TaskStageModel.
        val stageItem = value as TaskStageModel
        val model = TaskUpdateModel(stage = stageItem.id.toString())
        outer.patchTask(model, sortField = TaskSortField.Stage.INSTANCE)
    }

}
