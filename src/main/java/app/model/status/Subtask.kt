package app.model.status

import tasks.TaskExecutor

/**
 * A task as a card or subtask row: the full TaskModel or a TaskChild of a subtask list.
 */
interface Subtask {
    val id: Int

    val taskId: Int
        get() = id

    val name: String
    val datasource: Int?
    val deadline: String?
    val deadlineTime: String?
    val dateStart: String?
    val dateStartTime: String?
    val typeId: Int
    val isCompleted: Boolean
    val executors: List<TaskExecutor>?

    /**
     * The same executors under the name the subtask rows read.
     */
    val taskExecutors: List<TaskExecutor>?
        get() = executors

    fun hasExecutorWithId(id: Int): Boolean

    /**
     * Whether the subtask is done, as its row's done button reads and toggles it.
     */
    var isFinished: Boolean
        get() = isCompleted
        set(value) = setDone(value)

    fun setDone(done: Boolean)
}
