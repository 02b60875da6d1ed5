/*
 * Prepares the custom fields list: it assigns the view model and a new adapter, adds 8 dp spacing
 * between items, and then starts a coroutine that feeds the task details state into the adapter.
 */
package com.app.shtab.ui.main.tasks.details.customfields

import androidx.lifecycle.LifecycleCoroutineScope
import com.app.shtab.ui.main.tasks.details.CustomFieldContainerClickListener
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.ui.main.tasks.details.TaskInfoState
import com.app.shtab.utils.dpToPx
import app.ui.ItemSpacingDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun setUpView(
    view: CustomFieldsContainerView,
    viewModel: TaskDetailsViewModel,
    clickListener: CustomFieldContainerClickListener,
    scope: LifecycleCoroutineScope
) {
    view.viewModel = viewModel
    view.adapter = CustomFieldsAdapter(clickListener)
    view.binding.recyclerView.adapter = view.adapter
    view.binding.recyclerView.addItemDecoration(
        ItemSpacingDecoration(spaceInPixels = 8.dpToPx)
    )
    scope.launch {
        // collectLatest cancels the handling of an older state when a newer one arrives. Only
        // SuccessResult states replace the adapter items; any other state leaves the current list
        // as it is.
        view.viewModel.taskDetails.collectLatest { data ->
            if (data != TaskInfoState.InitialState && data is TaskInfoState.SuccessResult) {
                view.adapter.setItems(data.items)
            }
        }
    }
}
