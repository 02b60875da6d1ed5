package app.session;

import cj.l_2;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Implemented by SessionRepository and by SessionStateView, which delegates to a repository.
 */
public interface SessionState {

    public StateFlowImpl getSortState();

    public l_2 getTeamIdFlow();

    public l_2 getViewTypeFlow();

    public l_2 getFilterFlow();

    public l_2 getAccountFlow();

    public int getCurrentTeamId();

}
