// Stand-in for FlowExt (io.github.hoc081098:FlowExt, package com.hoc081098.flowext), which the registry
// does not serve (catalogue §1). The operators the app calls, written from their callers: interval
// (AuthorizationViewModel's countdown), throttleTime (LoginFragment's logo clicks), startWith
// (utils/FlowBinding.2.kt) and retryWithExponentialBackoff (BaseDataSource).
package com.hoc081098.flowext

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** Emits 0, 1, 2, ... : the first value at once, each next one period after the previous. */
fun interval(period: Duration): Flow<Long> = flow {
    var value = 0L
    while (true) {
        emit(value++)
        delay(period)
    }
}

/** Passes a value on, then drops every value that comes within duration after it. */
fun <T> Flow<T>.throttleTime(duration: Duration): Flow<T> = channelFlow {
    var window: Job? = null
    collect { value ->
        if (window?.isActive != true) {
            window = launch { delay(duration) }
            send(value)
        }
    }
    window?.cancel()
}

/** Emits the supplied value first, then this flow's values. */
fun <T> Flow<T>.startWith(valueSupplier: suspend () -> T): Flow<T> = flow {
    emit(valueSupplier())
    emitAll(this@startWith)
}

/**
 * Collects this flow again after a failure that predicate accepts, waiting initialDelay before the first
 * retry and twice as long before each next one, at most maxDelay. Other failures are rethrown.
 */
fun <T> Flow<T>.retryWithExponentialBackoff(
    initialDelay: Duration,
    maxDelay: Duration,
    predicate: suspend (cause: Throwable) -> Boolean
): Flow<T> = retryWhen { cause, attempt ->
    val retry = predicate(cause)
    if (retry) delay(minOf(initialDelay * (1L shl attempt.coerceAtMost(30L).toInt()).toDouble(), maxDelay))
    retry
}
