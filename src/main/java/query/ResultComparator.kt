package query

import app.model.status.TaskModel

/** Orders a page of tasks by their place in the column (the order field the list is requested by). */
class ResultComparator : Comparator<TaskModel> {
    override fun compare(first: TaskModel, second: TaskModel): Int = first.order.compareTo(second.order)
}
