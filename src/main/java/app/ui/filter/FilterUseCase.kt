package app.ui.filter

import app.ui.adapters.ValueSource
import com.app.shtab.ui.dialogs.filter.FilterDialogState
import com.app.shtab.ui.dialogs.filter.FilterType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The filters chosen in the filters dialog, shared by every task screen (one instance in Koin): the
 * board and list build their task queries and column aggregates from it, the content header counts
 * it. The dialog also receives here the items it offers for each filter type.
 */
class FilterUseCase {
    /** Replaced by the filters dialog when it closes; the team id stays -1 until then. */
    val state = MutableStateFlow(FilterDialogState())

    val dialogState: StateFlow<FilterDialogState> get() = state

    val filterState: StateFlow<FilterDialogState> get() = state

    /** The items loaded for one filter type of the open dialog. */
    val results = MutableSharedFlow<Pair<FilterType, List<ValueSource<*>>>>(extraBufferCapacity = 16)

    fun setItems(type: FilterType, items: List<*>) {
        results.tryEmit(type to items.filterIsInstance<ValueSource<*>>())
    }
}
