package app.task.model

import app.model.status.Task2

/**
 * Holds the task that this one blocks; both fields may be null.
 */
data class TaskBlockedByYourself(
    val id: Int?,
    val blocked_task: Task2?
)
