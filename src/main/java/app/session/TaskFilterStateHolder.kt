/*
 * Exposes a SessionRepository's state through the SessionState interface, handing out read-only
 * StateFlow views of its flows except for the sort state. Changing the view type through setType
 * or applyFilter also resets the filter to TASK_STATUS, with the filter written before the view
 * type.
 */
package app.session

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.flow.MutableStateFlow
import app.tasks.model.SettingsStore
import usermodel.UserDetailModel

 class TaskFilterStateHolder(val viewModel: SessionRepository) : SessionState {
   /** The drawer's names: the session's state, and the view type it sets. */
   val state: SessionRepository get() = viewModel

   fun setType(type: ViewType?) = applyFilter(type)

   /**
    * Both writes are plain assignments to MutableStateFlow values. A null type is stored as given.
    */
   fun applyFilter(type: ViewType?) {
      viewModel.filter.value = TaskFilter.TASK_STATUS
      viewModel.viewType.value = type
   }

   override fun getCurrentTeamId(): Int
      = viewModel.currentTeamId
   override fun getAccountFlow(): StateFlow<UserDetailModel>
      = viewModel.account.asStateFlow()
   override fun getFilterFlow(): StateFlow<TaskFilter>
      = viewModel.filter.asStateFlow()
   /**
    * Returns the repository's mutable flow itself, so callers can change the sort settings
    * directly.
    */
   override fun getSortState(): MutableStateFlow<SettingsStore>
      = viewModel.sort
   override fun getTeamIdFlow(): StateFlow<*>
      = viewModel.teamId.asStateFlow()
   override fun getViewTypeFlow(): StateFlow<ViewType>
      = viewModel.viewType.asStateFlow()
}
