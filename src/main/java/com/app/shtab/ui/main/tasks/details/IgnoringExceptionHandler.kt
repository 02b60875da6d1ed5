/*
 * A coroutine exception handler that discards every exception it is given. It is registered under
 * whichever context key the caller passes to the constructor.
 */
package com.app.shtab.ui.main.tasks.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

@Suppress("EmptyFunctionBlock")
class IgnoringExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are intentionally ignored.
    }
}
