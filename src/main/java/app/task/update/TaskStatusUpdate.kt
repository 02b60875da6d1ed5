/*
 * Carries one nullable status value as one kind of TaskUpdate.
 */
package app.task.update

data class TaskStatusUpdate(val status: String?) :
    TaskUpdate
