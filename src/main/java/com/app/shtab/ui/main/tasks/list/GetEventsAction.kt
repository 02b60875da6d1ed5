/*
 * Resets the list's UI state to Initial, replacing any pending click state.
 */
package com.app.shtab.ui.main.tasks.list

internal class GetEventsAction(
    private val viewModel: ContentListViewModel
) {

    suspend operator fun invoke() {
        viewModel.uiState.value = TaskListState.Initial
    }

}
