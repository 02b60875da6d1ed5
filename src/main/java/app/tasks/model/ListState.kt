/*
 * Models list screen states, each with a code: Initial and RemoveItemColumn fix it at 0, while
 * Idle and Loaded take it from the caller.
 */
package app.tasks.model

import app.model.status.TaskModel
import app.ui.adapters.ValueSource

sealed class ListState(open val code: Int = 0) {
    data object Initial: ListState(0)
    class Idle(code: Int): ListState(code)
    class Loaded(val item: ValueSource<*>, val items: List<TaskModel>, override val code: Int): ListState(code)
    data class RemoveItemColumn(val taskId: Int): ListState(0)
}
