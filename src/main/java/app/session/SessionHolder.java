package app.session;

import com.app.shtab.di.session.SessionModuleKt;

public final class SessionHolder implements jk.a_2 {
    /**
     * Resolved through Koin on first getValue; the value must be a SessionState.
     */
    public final yf.b_2 lazyRepository = SessionModuleKt.injectSession(this);

    public final int getCurrentTeamId(){
        return ((SessionState) lazyRepository.getValue()).getCurrentTeamId();
    }

    @Override
    public final ik.a_2 getKoin(){
        return kk.a_2.a.a();
    }
}
