/*
 * Gson-mapped pair of a lock id and the task this one blocks.
 */
package app.task.model

import app.model.status.Task2
import com.google.gson.annotations.SerializedName

data class TaskBlockedByYourself(
    val id: Int?,
    @SerializedName("blocked_task") val blockedTask: Task2?
)
