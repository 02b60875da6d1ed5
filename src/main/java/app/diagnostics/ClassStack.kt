/*
 * Describes a chain of classes, each entry linked to the one it was pushed on, or, in a second
 * mode, wraps a logger and scope with optional self-references. Only the class-chain mode has its
 * own text form; the other mode falls back to Object.toString.
 */
package app.diagnostics

import ok.Logger
import org.koin.core.scope.Scope
import qk.SelfRefs

class ClassStack private constructor(
    private val parent: Any?,
    private val value: Any
) {
    private var mode = 0;

    private var selfRefs: Any? = null

    constructor(type: Class<*>) : this(null, type)

    constructor(parent: ClassStack?, type: Class<*>) : this(parent as Any?, type as Any) {
        mode = 0
    }

    constructor(logger: Logger, scope: Scope) : this(logger, scope, null) {
        mode = 1
    }

    constructor(logger: Logger, scope: Scope, selfRefs: SelfRefs?) : this(logger as Any?, scope as Any) {
        mode = 1
        this.selfRefs = selfRefs
    }

    override fun toString(): String {
        when(mode) {
            0 -> {
                val sb = StringBuilder()
                sb.append("[ClassStack (self-refs: ")
                sb.append((selfRefs as MutableList<Any>?)?.size?.toString() ?: "0")
                sb.append(')')
                // Walks from this entry up to the root, so with Bar pushed on Foo the text is
                // "[ClassStack (self-refs: 0) Bar Foo]" when selfRefs is null.
                var stack: ClassStack? = this
                while(stack != null) {
                    sb.append(' ')
                    sb.append((stack.value as Class<*>).name)
                    stack = stack.parent as ClassStack?
                }
                sb.append(']')
                return sb.toString()
            }
            else -> {}
        }
        return super.toString()
    }
}
