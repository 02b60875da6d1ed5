/*
 * Piecewise power curve over CurveParams: type 0 is the inverse form with threshold e·d and no f
 * or g offsets, and any other type is the forward form with offsets f and g added.
 */
package app.support.callbacks

import kotlin.math.pow

class ParametricCurve(
    val function: CurveParams,
    val type: Int
) : TransferCurve {

    override fun evaluate(param: Double): Double {
        return when (type) {
            0 -> if (param >= (function.e * function.d)) {
                (param.pow(1.0 / function.a) - function.c) / function.b
            } else {
                param / function.d
            }
            else -> if (param >= function.e) {
                (function.b * param + function.c).pow(function.a) + function.f
            } else {
                function.d * param + function.g
            }
        }
    }
}
