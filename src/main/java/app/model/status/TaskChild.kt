/*
 * Holds one subtask entry in snake_case fields and exposes them through the Subtask interface
 * under camelCase names. The completion flag is the only mutable state, changed through
 * setCompleted or setDone.
 */
package app.model.status

import app.model2.TaskTypeDetailModel
import app.tasklabel.TaskLabelModel
import tasks.TaskExecutor

data class TaskChild(
    val archived: Boolean,
    val check_lists_count: Int,
    val comments_count: Int,
    private var completed: Boolean,
    override val datasource: Int?,
    val date_start: String?,
    val date_start_time: String?,
    override val deadline: String?,
    val deadline_time: String?,
    val files_count: Int,
    override val id: Int,
    override val name: String,
    val resolved_check_lists_count: Int,
    val slug: String,
    val subtask_position: Int,
    val subtasks_count: Int,
    val task_executor: List<TaskExecutor>?,
    val task_labels: List<TaskLabelModel>?,
    val type: TaskTypeDetailModel
) :Subtask{
    override val deadlineTime get() = deadline_time
    override val dateStart get() = date_start
    override val dateStartTime get() = date_start_time
    override val executors get() = task_executor
    /**
     * A type whose id is null reports 0.
     */
    override val typeId get() = type.id ?: 0
    override val isCompleted get() = completed

    override fun hasExecutorWithId(executorId: Int): Boolean {
        // Returns false when the executor list is null or when no executor's nested id matches.
        return task_executor?.any { it.executor?.id == executorId } ?: false
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    /**
     * Because completed is a constructor property, changing it also changes this data class's
     * equals and hashCode.
     */
    override fun setDone(done: Boolean) = setCompleted(done)
}
