/*
 * A coroutine context element that carries no data and is keyed by its companion object. Lookup,
 * removal and combining use the interface defaults, and fold applies the operation once, to this
 * element.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

internal class ContextElement : CoroutineContext.Element {

    /**
     * Lookups with Key find this instance because key returns the companion.
     */
    companion object Key : CoroutineContext.Key<ContextElement>

    override val key: CoroutineContext.Key<*> get() = Key

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        super.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        super.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
