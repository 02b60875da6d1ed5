/*
 * Holds the list of module entries carried by a task type's data.
 */
package app.model2

data class TaskDataModel(
    val modules: List<TaskModuleModel>
)
