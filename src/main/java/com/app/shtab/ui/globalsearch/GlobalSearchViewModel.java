/*
 * Holds the global search screen's state. The repository is injected, the screen state starts at
 * InitialState, the query starts as an empty string, and the session is obtained lazily through
 * Koin. onQueryChange replaces the query flow's value, and collectors of that flow see the latest
 * text.
 */
package com.app.shtab.ui.globalsearch;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

import com.app.shtab.datasource.api.globalsearch.GlobalSearchRepository;
import com.app.shtab.di.session.SessionModuleKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.session.SessionState;
import kotlin.Lazy;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.Koin;

public final class GlobalSearchViewModel extends ViewModel implements KoinComponent {
    public final GlobalSearchRepository repository;
    public final MutableStateFlow<GlobalSearchState> state;
    public final Lazy<SessionState> session;
    public final MutableStateFlow<String> query;

    public GlobalSearchViewModel(GlobalSearchRepository globalSearchRepository) {
        this.repository = globalSearchRepository;
        this.state = StateFlowKt.MutableStateFlow(GlobalSearchState.InitialState.INSTANCE);
        // injectSession receives this component, so it resolves through the Koin instance that
        // getKoin returns. The result is a Lazy, so resolution is deferred.
        this.session = SessionModuleKt.injectSession(this);
        this.query = StateFlowKt.MutableStateFlow("");
    }

    @Override // koincomponent.KoinAware
    public final Koin getKoin() {
        // Returns the application-wide Koin from GlobalContext; GlobalContext.get throws if Koin
        // has not been started.
        return GlobalContext.INSTANCE.get();
    }

    /** The repository under the name the search steps read it by. */
    public final GlobalSearchRepository getDataSource() {
        return repository;
    }

    /** What the screen shows: nothing yet, the result tree, or the empty notice. */
    public final MutableStateFlow<GlobalSearchState> getUiState() {
        return state;
    }

    public final void onQueryChange(String text) {
        // MutableStateFlow conflates equal values, so setting the same text as the current query
        // emits nothing new to collectors.
        query.setValue(text);
    }
}
