package app.session;

import com.app.shtab.ui.main.tasks.ViewType;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implemented by SessionRepository and by SessionStateView, which delegates to a repository.
 */
public interface SessionState {

    public MutableStateFlow getSortState();

    public StateFlow getTeamIdFlow();

    public StateFlow<ViewType> getViewTypeFlow();

    public StateFlow getFilterFlow();

    public StateFlow getAccountFlow();

    public int getCurrentTeamId();

}
