/*
 * Contract for reading session values as state flows plus the current team id. SessionRepository
 * implements it directly, and SessionStateView implements it by delegating to a repository.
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

public interface SessionState {

    /**
     * Unlike the other getters, this one returns a mutable flow.
     */
    public MutableStateFlow<SettingsStore> getSortState();

    public StateFlow getTeamIdFlow();

    public StateFlow<ViewType> getViewTypeFlow();

    public StateFlow<TaskFilter> getFilterFlow();

    public StateFlow<UserDetailModel> getAccountFlow();

    public int getCurrentTeamId();

}
