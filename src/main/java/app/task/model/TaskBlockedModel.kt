package app.task.model

import app.model.status.Task2

/**
 * Either relation side may be set, and each defaults to null.
 */
data class TaskBlockedModel(
    val id: Int?,
    val blocking_task: Task2? = null,
    val blocked_task: Task2? = null
) {
    companion object
}
