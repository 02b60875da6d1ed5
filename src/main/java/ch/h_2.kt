/*
 * Each call to invoke builds a type from b's type constructor with no arguments and the attributes
 * l_2.c. Its member scope is wrapped in a LazyScopeAdapter, so g(this) computes it only on first
 * access, through the shared LockBasedStorageManager.
 */
package ch

import java.util.Collections
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory

class h_2(@JvmField val b: i_2, @JvmField val a: vh.e_2) : () -> Any? {

    override fun invoke(): Any? {
        val attributes = kotlin.reflect.jvm.internal.impl.types.l_2.c
        val typeConstructor = b.k()
        // The member scope is computed lazily from this provider.
        val scopeFactory = g(this)
        val storageManager = LockBasedStorageManager.e
        // A new type object is created on every call, and nothing is cached here.
        return KotlinTypeFactory.f(
            Collections.emptyList(),
            LazyScopeAdapter(storageManager, scopeFactory),
            attributes,
            typeConstructor,
            false
        )
    }
}
