package app.task.responsible

/**
 * Marks a responsible's part as finished (or not); a null finished sends nothing.
 */
data class TaskResponsibleUpdate(val finished: Boolean? = null)
