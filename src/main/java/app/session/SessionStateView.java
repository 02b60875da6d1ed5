/*
 * Implements the session contract by forwarding to a wrapped SessionRepository's public flow
 * fields, so both objects expose the same underlying state. Every flow except sort is wrapped
 * read-only before it is returned.
 */
package app.session;

import com.app.shtab.ui.main.tasks.ViewType;
import com.app.shtab.domain.enums.TaskFilter;
import app.tasks.model.SettingsStore;
import usermodel.UserDetailModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionStateView implements SessionState {
    public final SessionRepository repository;

    public SessionStateView(SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public final MutableStateFlow<SettingsStore> getSortState(){
        // Hands out the repository's mutable sort flow directly, so writes made through this view
        // change what the repository holds.
        return repository.sort;
    }

    @Override
    public final StateFlow getTeamIdFlow(){
        return FlowKt.asStateFlow(repository.teamId);
    }

    @Override
    public final StateFlow<ViewType> getViewTypeFlow(){
        return FlowKt.asStateFlow(repository.viewType);
    }

    @Override
    public final StateFlow<TaskFilter> getFilterFlow(){
        return FlowKt.asStateFlow(repository.filter);
    }

    @Override
    public final StateFlow<UserDetailModel> getAccountFlow(){
        return FlowKt.asStateFlow(repository.account);
    }

    @Override
    public final int getCurrentTeamId(){
        // Delegates to the repository, which also logs the value before returning it.
        return repository.getCurrentTeamId();
    }
}
