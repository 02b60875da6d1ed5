/*
 * Pair of task ids for one connection, each side defaulting to null.
 */
package app.task.model

data class TaskConnectionModel(
    val blocked_task: Int? = null,
    val blocking_task: Int? = null
) {
    companion object
}
