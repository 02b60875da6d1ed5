package app.task.responsible

/**
 * Makes a user a responsible of a task.
 */
data class TaskResponsibleCreate(val task: Int, val responsible: Int)
