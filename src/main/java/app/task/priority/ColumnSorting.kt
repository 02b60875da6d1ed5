/*
 * Task filters for status, priority and stage are the only ones that support column sorting.
 */
package app.task.priority

import com.app.shtab.domain.enums.TaskFilter

private val columnSortingSupportedFilters = listOf(
    TaskFilter.TASK_STATUS,
    TaskFilter.TASK_PRIORITY,
    TaskFilter.TASK_STAGE
)

fun TaskFilter.isColumnSortingSupported(): Boolean =
    this in columnSortingSupportedFilters
