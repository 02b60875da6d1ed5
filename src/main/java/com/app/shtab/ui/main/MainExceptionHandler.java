package com.app.shtab.ui.main;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import utils.DrawableUtils;

public final class MainExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MainViewModel viewModel;

    public MainExceptionHandler(MainViewModel mainViewModel) {
        super(CoroutineExceptionHandler.a_2.a);
        this.viewModel = mainViewModel;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        MainViewModel mainViewModel = this.viewModel;
        kotlinx.coroutines.b_2.a(DrawableUtils.viewModelScope(mainViewModel), null, null, new MainViewModel$handleTaskDetails$1$1(mainViewModel, th, null), 3);
    }
}
