/*
 * A coroutine exception handler that forwards uncaught coroutine failures to the main view model
 * as error messages. Passing CoroutineExceptionHandler.Key to the base class lets it sit in a
 * coroutine context as that element.
 */
package com.app.shtab.ui.main;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;


public final class MainExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MainViewModel viewModel;

    public MainExceptionHandler(MainViewModel mainViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = mainViewModel;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        MainViewModel mainViewModel = this.viewModel;
        // Only the message is forwarded; getMessage returns null for a Throwable built without
        // one.
        mainViewModel.emitError(th.getMessage());
    }
}
