/*
 * Creation payload, where the secondary constructor leaves id and finished null.
 */
package tasks

data class TaskExecutorCreate(val id: Int?, val task: Int, val executor: Int, val finished: Boolean?) {
    constructor(task: Int, executor: Int) : this(null, task, executor, null)
}
