/*
 * Exposes a coroutine context and accepts Result values of contravariant T.
 */
package cg

import kotlin.coroutines.CoroutineContext

interface a_2<in T> {

    val context: CoroutineContext
    fun i(result: Result<T>)
}
