/*
 * Connection record with a required id and nullable task and type strings.
 */
package app.task.model

data class TaskConnectionResponse(
    val id: Int,
    val blocked_task: String?,
    val blocking_task: String?,
    val connection_type: String?
) {
    companion object
}
