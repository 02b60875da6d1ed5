package com.app.shtab.ui.globalsearch;

import androidx.lifecycle.ViewModel;

import flow.FlowUtils;

import com.app.shtab.datasource.api.globalsearch.GlobalSearchRepository;
import com.app.shtab.di.session.SessionModuleKt;

import kotlinx.coroutines.flow.StateFlowImpl;

import delegate.TypeQualifierDelegate;

import koincomponent.KoinAware;
import koincontext.KoinContext;
import koincore.KoinInstance;

public final class GlobalSearchViewModel extends ViewModel implements KoinAware {
    public final GlobalSearchRepository repository;
    public final StateFlowImpl state;
    public final TypeQualifierDelegate session;
    public final StateFlowImpl query;

    public GlobalSearchViewModel(GlobalSearchRepository globalSearchRepository) {
        this.repository = globalSearchRepository;
        // State starts as InitialState.
        this.state = FlowUtils.mutableStateFlow(GlobalSearchState.InitialState.INSTANCE);
        // Injection takes this view model, which supplies the container through getKoin.
        this.session = SessionModuleKt.injectSession(this);
        // The query starts as an empty string rather than null.
        this.query = FlowUtils.mutableStateFlow("");
    }

    @Override // koincomponent.KoinAware
    public final KoinInstance getKoin() {
        // Always the process-wide instance from KoinContext, never one scoped to this view model.
        return KoinContext.INSTANCE.get();
    }
}
