package flows

import app.tasks.model.ListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * How many tasks a column holds as its loader's states come in: a first page replaces the count,
 * a later page adds to it and a removed task takes one off.
 */
fun Flow<ListState>.itemCountFlow(): Flow<Int> = scan(0) { count, state ->
    when (state) {
        is ListState.Loaded -> if (state.code == 0) state.items.size else count + state.items.size
        is ListState.RemoveItemColumn -> maxOf(0, count - 1)
        ListState.Initial -> 0
        is ListState.Idle -> count
    }
}
