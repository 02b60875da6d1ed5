package app.task.model

import app.model.status.Task2

/**
 * Holds the task that blocks this one; both fields may be null.
 */
data class TaskBlockedByAnother(
    val id: Int?,
    val blocking_task: Task2?
)
