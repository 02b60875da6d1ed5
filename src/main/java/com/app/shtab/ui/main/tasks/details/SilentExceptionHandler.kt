/*
 * A coroutine exception handler whose handleException does nothing, so reported exceptions are
 * dropped. Its context key is supplied by the caller at construction.
 */
package com.app.shtab.ui.main.tasks.details

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

@Suppress("EmptyFunctionBlock")
class SilentExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Exceptions are intentionally ignored.
    }
}
