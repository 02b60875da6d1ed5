/*
 * Gson-mapped pair of a lock id and the task blocking this one.
 */
package app.task.model

import app.model.status.Task2
import com.google.gson.annotations.SerializedName

data class TaskBlockedByAnother(
    val id: Int?,
    @SerializedName("blocking_task") val blockingTask: Task2?
)
