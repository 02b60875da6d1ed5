package app.ui.filter

import app.ui.adapters.ValueSource
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.ui.dialogs.filter.FilterDialogState
import com.app.shtab.ui.dialogs.filter.FilterType

fun FilterDialogState.filtersFor(
    filterType: TaskFilter
): List<ValueSource<*>> {

    // The when must cover every TaskFilter, so a new enum value won't compile until it gets a
    // FilterType here.
    val type = when (filterType) {
        TaskFilter.TASK_STATUS -> FilterType.STATUS
        TaskFilter.TASK_PRIORITY -> FilterType.PRIORITY
        TaskFilter.TASK_STAGE -> FilterType.STAGE
        TaskFilter.TASK_EXECUTOR -> FilterType.EXECUTOR
        TaskFilter.TASK_LABEL -> FilterType.LABELS
    }

    return getSelected(type)
}

/** The selection of the filter dialog for the board's grouping, called with the state as its first argument. */
@JvmName("filtersForState")
fun filtersFor(state: FilterDialogState, filterType: TaskFilter): List<ValueSource<*>> = state.filtersFor(filterType)
