package com.app.shtab.di.session

import app.session.SessionRepository
import app.session.SessionState
import app.session.SessionStateView
import app.session.TaskFilterStateHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory

/**
 * Declares the "SHTAB_SESSION" scope; each definition yields one instance per scope instance.
 */
val sessionModule: pk.a_2 = b.u_2.E0 { module: pk.a_2 ->
    val sessionScope = rk.b_2("SHTAB_SESSION")
    // Both holders share the scope's single SessionRepository. SessionState is bound to a
    // SessionStateView, so lookups must ask for SessionState.
    val scopeSet: (uk.a_2) -> Unit = { scopeDsl ->
        val definitions = scopeDsl.b

        val repositoryFactory = ScopedInstanceFactory(
            BeanDefinition(
                scopeDsl.a,
                SessionRepository::class,
                null,
                { SessionRepository() },
                Kind.Scoped,
                emptyList()
            )
        )
        definitions.a(repositoryFactory)
        lk.b_2(definitions, repositoryFactory)

        val filterStateFactory = ScopedInstanceFactory(
            BeanDefinition(
                scopeDsl.a,
                TaskFilterStateHolder::class,
                null,
                { TaskFilterStateHolder(b(null, SessionRepository::class, null) as SessionRepository) },
                Kind.Scoped,
                emptyList()
            )
        )
        definitions.a(filterStateFactory)
        lk.b_2(definitions, filterStateFactory)

        val sessionStateFactory = ScopedInstanceFactory(
            BeanDefinition<SessionState>(
                scopeDsl.a,
                SessionState::class,
                null,
                { SessionStateView(b(null, SessionRepository::class, null) as SessionRepository) },
                Kind.Scoped,
                emptyList()
            )
        )
        definitions.a(sessionStateFactory)
        lk.b_2(definitions, sessionStateFactory)
    }
    scopeSet(uk.a_2(sessionScope, module))
    module.e.add(sessionScope)
}

fun jk.a_2.injectSession(): Lazy<SessionState> {
    // Must match the qualifier in sessionModule. The scope lookup runs on this call; SessionState
    // is resolved only on first access, and only once.
    val scope = ik.a_2.c(getKoin(), rk.b_2("SHTAB_SESSION"))
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.b(null, SessionState::class, null) as SessionState
    }
}

fun jk.a_2.injectSessionManager(): Lazy<TaskFilterStateHolder> {
    // Same timing as injectSession, yielding the TaskFilterStateHolder shared within the scope.
    val scope = ik.a_2.c(getKoin(), rk.b_2("SHTAB_SESSION"))
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.b(null, TaskFilterStateHolder::class, null) as TaskFilterStateHolder
    }
}
