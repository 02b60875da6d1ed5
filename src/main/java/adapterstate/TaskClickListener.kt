package adapterstate

import app.model.status.TaskModel

/**
 * Taps on the task list's rows: a row opens its task; its deadline reports the task changed, so
 * the list state starts over.
 */
interface TaskClickListener {
    fun onTaskChanged(task: TaskModel)
    fun onTaskClick(task: TaskModel)

    fun onTaskSelected(task: TaskModel) = onTaskClick(task)

    fun onTaskDismissed(task: TaskModel) = onTaskChanged(task)
}
