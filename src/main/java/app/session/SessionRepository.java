package app.session;

import cj.l_2;
import cj.s_2;

import com.app.shtab.domain.enums.TaskFilter;
import com.app.shtab.services.ShtabSettings;
import com.app.shtab.ui.main.tasks.ViewType;

import app.tasks.model.SettingsStore;
import app.logging.Logger;
import usermodel.UserDetailModel;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class SessionRepository implements SessionState {
    public final StateFlowImpl teamId;//team

    public final StateFlowImpl viewType;

    public final StateFlowImpl account;

    public final StateFlowImpl filter;

    public final StateFlowImpl sort;

    public SessionRepository(){
        super();
        Logger.error("create repository");
        // Construction fails without a current team, so no repository exists with a null account.
        final UserDetailModel account = ShtabSettings.getCurrentTeam();
        if(account == null) {
            // The exception escapes unchecked through sneakyThrow, although the constructor
            // declares nothing.
            throw sneakyThrow(new Exception());
        }
        this.account = s_2.a(account);
        filter = s_2.a(TaskFilter.TASK_STATUS);
        // The saved team id is the starting value; -1 when preferences hold none.
        teamId = s_2.a(ShtabSettings.getPreferences().sharedPreferences.getInt("LOCAL_DATA_CURRENT_TEAM", -1));
        // Every new repository starts on MyTasks with argument 0 and the TASK_STATUS filter.
        viewType = s_2.a(new ViewType.MyTasks(0));
        sort = s_2.a(new SettingsStore());
    }

    @Override
    public final StateFlowImpl getSortState(){
        return sort;
    }

    @Override
    public final l_2 getTeamIdFlow(){
        return d4.a_2.v(teamId);
    }

    @Override
    public final l_2 getViewTypeFlow(){
        return d4.a_2.v(viewType);
    }

    @Override
    public final l_2 getFilterFlow(){
        return d4.a_2.v(filter);
    }

    @Override
    public final l_2 getAccountFlow(){
        return d4.a_2.v(account);
    }

    @Override
    public final int getCurrentTeamId(){
        Logger.debug("current teamId: " + teamId.getValue() + " instance: " + this);
        // teamId must hold a Number; anything else fails this cast.
        return ((Number) teamId.getValue()).intValue();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves this cast unchecked, so the throw always happens and no value is
        // returned.
        throw (T) thrown;
    }
}
