package app.tasks.query

import com.app.shtab.ui.dialogs.filter.FilterDialogState
import com.app.shtab.ui.main.tasks.ViewType

/**
 * Groups the user, team, filter dialog state and view type that a task query is built from.
 */
data class BaseParams(
    val userId: Int,
    val teamId: Int,
    val filterDialogState: FilterDialogState,
    val viewType: ViewType
) {
    /** The team the columns are loaded for. */
    val team: Int get() = teamId
}
