package app.session;

import cj.l_2;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Forwards every call to the wrapped repository, so both expose the same underlying flows.
 */
public final class SessionStateView implements SessionState {
    public final SessionRepository repository;

    public SessionStateView(SessionRepository repository) {
        this.repository = repository;
    }

    @Override
    public final StateFlowImpl getSortState(){
        // Returns the repository's flow itself, while the getters below pass it through d4.a_2.v.
        return repository.sort;
    }

    @Override
    public final l_2 getTeamIdFlow(){
        return d4.a_2.v(repository.teamId);
    }

    @Override
    public final l_2 getViewTypeFlow(){
        return d4.a_2.v(repository.viewType);
    }

    @Override
    public final l_2 getFilterFlow(){
        return d4.a_2.v(repository.filter);
    }

    @Override
    public final l_2 getAccountFlow(){
        return d4.a_2.v(repository.account);
    }

    @Override
    public final int getCurrentTeamId(){
        return repository.getCurrentTeamId();
    }
}
