/*
 * Gathers members from static scopes as a CollectorBase traversal walks class descriptors: each
 * visited descriptor other than the start one whose static scope is a d_2 has the collector run on
 * that scope, and the output goes into the caller's collected set.
 */
package app.descriptors

import kh.RootClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import ui.Traversal.CollectorBase
import zg.ClassDescriptor

class StaticScopeCollector (
    startDescriptor: RootClassDescriptor,
    private val collected: MutableSet<Any>,
    private val collector: (MemberScope) -> Collection<Any>
) : CollectorBase() {
    private val startDescriptor: ClassDescriptor = startDescriptor

    // Returns false once a matching static scope was collected, so its supertypes are not visited
    override fun visit(current: Any): Boolean {
        current as ClassDescriptor
        // The start class is passed over, and returning true lets the walk go on to its
        // supertypes.
        if (current === startDescriptor) {
            return true
        }
        val scope = current.staticScope
        if(scope is d_2) {
            val added = collector(scope)
            collected.addAll(added)
            return false
        }
        return true
    }

    override fun result(): Any {
        return Unit
    }
}
