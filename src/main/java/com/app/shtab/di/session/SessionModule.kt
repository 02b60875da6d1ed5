/*
 * Declares a Koin module with a scope qualified "SHTAB_SESSION" that holds three scoped
 * singletons: a SessionRepository, a TaskFilterStateHolder, and a SessionStateView exposed as
 * SessionState. The last two are built from the repository of the same scope instance, so they
 * share it. Definitions are built by hand as BeanDefinition objects wrapped in
 * ScopedInstanceFactory and indexed by their primary type. The two extension functions open or
 * reuse the scope instance with id "SHTAB_SESSION" and defer the actual lookup until their Lazy is
 * read.
 */
@file:OptIn(KoinInternalApi::class)

package com.app.shtab.di.session

import app.session.SessionRepository
import app.session.SessionState
import app.session.SessionStateView
import app.session.TaskFilterStateHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.component.KoinComponent
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

val sessionModule: Module = module {
    // The extension functions below use this same string for both the scope id and the qualifier,
    // so the two must stay in sync.
    val sessionScope = StringQualifier("SHTAB_SESSION")
    val scopeSet: (ScopeDSL) -> Unit = { scopeDsl ->
        val definitions = scopeDsl.module

        val repositoryFactory = ScopedInstanceFactory(
            BeanDefinition(
                scopeDsl.scopeQualifier,
                SessionRepository::class,
                null,
                { SessionRepository() },
                Kind.Scoped,
                emptyList()
            )
        )
        definitions.indexPrimaryType(repositoryFactory)
        KoinDefinition(definitions, repositoryFactory)

        val filterStateFactory = ScopedInstanceFactory(
            BeanDefinition(
                scopeDsl.scopeQualifier,
                TaskFilterStateHolder::class,
                null,
                { TaskFilterStateHolder(get(SessionRepository::class, null, null) as SessionRepository) },
                Kind.Scoped,
                emptyList()
            )
        )
        definitions.indexPrimaryType(filterStateFactory)
        KoinDefinition(definitions, filterStateFactory)

        val sessionStateFactory = ScopedInstanceFactory(
            BeanDefinition<SessionState>(
                scopeDsl.scopeQualifier,
                SessionState::class,
                null,
                { SessionStateView(get(SessionRepository::class, null, null) as SessionRepository) },
                Kind.Scoped,
                emptyList()
            )
        )
        definitions.indexPrimaryType(sessionStateFactory)
        KoinDefinition(definitions, sessionStateFactory)
    }
    // Only registers the definitions; nothing is created until a scope instance for this qualifier
    // requests a type.
    scope(sessionScope, scopeSet)
}

fun KoinComponent.injectSession(): Lazy<SessionState> {
    // getOrCreateScope returns the existing scope for this id if there is one, so all callers
    // share the same objects. The scope is fetched immediately, while the instance is resolved
    // only on the first read of the Lazy.
    val scope = getKoin().getOrCreateScope("SHTAB_SESSION", StringQualifier("SHTAB_SESSION"))
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get(SessionState::class, null, null) as SessionState
    }
}

/**
 * Works like injectSession but returns the filter holder, which shares the scope's repository with
 * SessionState.
 */
fun KoinComponent.injectSessionManager(): Lazy<TaskFilterStateHolder> {
    val scope = getKoin().getOrCreateScope("SHTAB_SESSION", StringQualifier("SHTAB_SESSION"))
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get(TaskFilterStateHolder::class, null, null) as TaskFilterStateHolder
    }
}
