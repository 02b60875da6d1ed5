/*
 * Lock id plus optional blocking and blocked tasks, each defaulting to null.
 */
package app.task.model

import app.model.status.Task2

data class TaskBlockedModel(
    val taskLockId: Int?,
    val blockingTask: Task2? = null,
    val blockedTask: Task2? = null
) {
    companion object
}
