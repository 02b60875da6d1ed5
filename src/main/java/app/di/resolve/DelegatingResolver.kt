/*
 * Forwards each key lookup to a resolver that is set after construction; resolving before it is
 * set throws.
 */
package app.di.resolve

import keys.ResolveKey
import resolvers.Resolver
import results.Resolution

class DelegatingResolver : KeyResolver {
    lateinit var resolver: Resolver

    override fun resolve(key: ResolveKey): Resolution = resolver.resolve(key)
}
