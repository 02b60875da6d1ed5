/*
 * Abstract declaration bound to a module and a name. It keeps the name in e, builds its "package …
 * of …" text once, sends visitors to b and narrows d_5's result to zg.t_2.
 */
package ch

abstract class a0_2(module: zg.t_2, fqName: vh.c_2) :
        o_2(module, ah.e_2.a_2.a, fqName.g(), zg.e0_2.a),
        zg.v_2 {

    @JvmField
    val e: vh.c_2 = fqName

    @JvmField
    val f: String = "package $fqName of $module"

    final override fun <R, D> Z(visitor: zg.h_2<R, D>, data: D): R {
        return visitor.b(this, data)
    }

    final override fun c(): vh.c_2 = e

    override fun j(): zg.e0_2 = zg.e0_2.a

    final override fun d_5(): zg.t_2 {
        return super.d_5() as zg.t_2
    }

    override fun toString(): String = f
}
