/*
 * Carries one nullable stage value as one kind of TaskUpdate.
 */
package app.task.update

data class TaskStageUpdate(val stage: String?) :
    TaskUpdate
