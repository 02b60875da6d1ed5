package app.task.clone

/**
 * A clone request: the id of the task to copy.
 */
data class TaskCloneBody(val id: Int)
