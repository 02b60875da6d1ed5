/*
 * Detailed task type with nullable id, name, icon, module data and field summaries.
 */
package app.model2

import app.customfield.TaskTypeFieldSmallDetail

data class TaskTypeDetailModel(
    val id: Int?,
    val name: String?,
    val icon: String?,
    val data: TaskDataModel?,
    val fields: List<TaskTypeFieldSmallDetail>?
)
