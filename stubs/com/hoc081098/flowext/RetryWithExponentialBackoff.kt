// FlowExt stand-in (io.github.hoc081098:FlowExt, which the registry does not serve): the operators
// the app calls, written from its callers.
package com.hoc081098.flowext

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Collects the flow again after a failure that predicate accepts, waiting initialDelay before the
 * first retry and twice as long before each next one, at most maxDelay.
 */
fun <T> Flow<T>.retryWithExponentialBackoff(
    initialDelay: Duration,
    maxDelay: Duration = Duration.INFINITE,
    predicate: suspend (cause: Throwable) -> Boolean = { true },
): Flow<T> = retryWhen { cause, attempt ->
    if (!predicate(cause)) return@retryWhen false
    var wait = initialDelay
    repeat(attempt.coerceAtMost(62L).toInt()) { if (wait < maxDelay) wait *= 2 }
    delay(minOf(wait, maxDelay))
    true
}
