/*
 * Resolves the session state lazily through Koin's global context and reads the current team id
 * from it on demand.
 */
package app.session;

import com.app.shtab.di.session.SessionModuleKt;

public final class SessionHolder implements org.koin.core.component.KoinComponent {
    /**
     * Koin resolves the instance on the first getValue call, not when this holder is built.
     */
    public final kotlin.Lazy<SessionState> lazyRepository = SessionModuleKt.injectSession(this);

    public final int getCurrentTeamId(){
        return ((SessionState) lazyRepository.getValue()).getCurrentTeamId();
    }

    @Override
    public final org.koin.core.Koin getKoin(){
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
