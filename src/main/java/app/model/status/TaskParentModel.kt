/*
 * Holds a reference to a parent task, with every field nullable.
 */
package app.model.status

data class TaskParentModel(
    val id: String?,
    val name: String?,
    val slug: String?,
    val complete: Boolean?
)
