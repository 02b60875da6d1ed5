/*
 * Holds session-wide values as state flows: team id, view type, account, task filter and sort
 * settings. The constructor seeds each flow from stored settings or fixed defaults, and it fails
 * when no current team is stored. Readers get read-only views of most flows, while the sort flow
 * is handed out writable.
 */
package app.session;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import com.app.shtab.domain.enums.TaskFilter;
import com.app.shtab.services.ShtabSettings;
import com.app.shtab.ui.main.tasks.ViewType;

import app.tasks.model.SettingsStore;
import app.logging.Logger;
import usermodel.UserDetailModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionRepository implements SessionState {
    /**
     * Raw flow holding an Integer, so getCurrentTeamId casts its value through Number.
     */
    public final MutableStateFlow teamId;//team

    public final MutableStateFlow<ViewType> viewType;

    public final MutableStateFlow<UserDetailModel> account;

    public final MutableStateFlow<TaskFilter> filter;

    public final MutableStateFlow<SettingsStore> sort;

    public SessionRepository(){
        super();
        Logger.error("create repository");
        final UserDetailModel account = ShtabSettings.getCurrentTeam();
        if(account == null) {
            // sneakyThrow lets a checked Exception escape the constructor without a throws clause,
            // so no repository is built without an account.
            throw sneakyThrow(new Exception());
        }
        this.account = StateFlowKt.MutableStateFlow(account);
        filter = StateFlowKt.MutableStateFlow(TaskFilter.TASK_STATUS);
        // Falls back to -1 when the preference key has never been written.
        teamId = StateFlowKt.MutableStateFlow(ShtabSettings.getPreferences().sharedPreferences.getInt("LOCAL_DATA_CURRENT_TEAM", -1));
        viewType = StateFlowKt.MutableStateFlow(new ViewType.MyTasks());
        sort = StateFlowKt.MutableStateFlow(new SettingsStore());
    }

    @Override
    public final MutableStateFlow<SettingsStore> getSortState(){
        return sort;
    }

    @Override
    public final StateFlow getTeamIdFlow(){
        // asStateFlow wraps the flow so callers can observe it but not assign to it.
        return FlowKt.asStateFlow(teamId);
    }

    @Override
    public final StateFlow<ViewType> getViewTypeFlow(){
        return FlowKt.asStateFlow(viewType);
    }

    @Override
    public final StateFlow<TaskFilter> getFilterFlow(){
        return FlowKt.asStateFlow(filter);
    }

    @Override
    public final StateFlow<UserDetailModel> getAccountFlow(){
        return FlowKt.asStateFlow(account);
    }

    @Override
    public final int getCurrentTeamId(){
        Logger.debug("current teamId: " + teamId.getValue() + " instance: " + this);
        return ((Number) teamId.getValue()).intValue();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
