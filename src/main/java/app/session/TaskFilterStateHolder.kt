package app.session

import cj.l_2
import com.app.shtab.domain.enums.TaskFilter
import com.app.shtab.ui.main.tasks.ViewType
import kotlinx.coroutines.flow.StateFlowImpl

 class TaskFilterStateHolder(val viewModel: SessionRepository) : SessionState {
   /**
    * Always resets the filter to TASK_STATUS, whatever type is given. A null type is stored as is.
    */
   fun applyFilter(type: ViewType?) {
      viewModel.filter.value = TaskFilter.TASK_STATUS
      viewModel.viewType.value = type
   }

   override val currentTeamId: Int
      get() = viewModel.currentTeamId
   override val accountFlow: l_2<*>
      get() = d4.a_2.v(viewModel.account)
   override val filterFlow: l_2<*>
      get() = d4.a_2.v(viewModel.filter)
   override val sortState: StateFlowImpl<*>
      get() = viewModel.sort
   override val teamIdFlow: l_2<*>
      get() = d4.a_2.v(viewModel.teamId)
   override val viewTypeFlow: l_2<*>
      get() = d4.a_2.v(viewModel.viewType)
}
