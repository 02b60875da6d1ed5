/*
 * Adapts the type alias descriptor a as an mi.e0_2. Parameters, declaration and built-ins lookups
 * go to a, and q always reports true.
 */
package ch

import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

class e_2(@JvmField val a: AbstractTypeAliasDescriptor) : mi.e0_2 {

    override fun getParameters(): List<zg.j0_2> = a.L0()

    /**
     * Throws ClassCastException when a does not implement ki.i_2.
     */
    override fun o(): Collection<mi.r_2> = (a as ki.i_2).g0().N0().o()

    override fun p(): zg.d_2 = a

    override fun n(): kotlin.reflect.jvm.internal.impl.builtins.d_2 = DescriptorUtilsKt.e(a)

    override fun q(): Boolean = true

    override fun toString(): String = "[typealias ${a.name.e()}]"
}
