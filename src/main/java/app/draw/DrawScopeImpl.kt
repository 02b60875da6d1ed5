/*
 * Supplies density-based unit conversions for drawing without a real canvas. A single DrawParams
 * holds the default density, left-to-right direction, an UnsupportedCanvas that throws on any
 * drawing call, and an initial size value. The density getters read from it, dp-to-pixel scaling
 * multiplies by density, and the other conversions delegate to e1.c_2 helpers with this scope.
 */
package app.draw

import androidx.compose.ui.unit.LayoutDirection
import f0.f_2

class DrawScopeImpl() : DensityScope {
    private val params = DrawParams(DefaultDensity, LayoutDirection.Ltr, UnsupportedCanvas(), f_2.a)

    override val density: Float
        get() = params.density.density

    override fun o(): Float = params.density.o()

    override val canvasAccessor = CanvasAccessor()

    /**
     * For example, 4dp at density 2.5 gives 10 pixels.
     */
    override fun r(dp: Float): Float = density * dp

    override fun u(dp: Float): Int = e1.c_2.b(this, dp)

    override fun x(dpSize: Long): Long =
        e1.c_2.d(this, dpSize)

    override fun y(sizePx: Long): Float =
        e1.c_2.c(this, sizePx)

    inner class CanvasAccessor {
        val canvas: g0.e_2 get() = params.canvas
    }

    data class DrawParams(
        var density: e1.d_2,
        var layoutDirection: LayoutDirection,
        var canvas: g0.e_2,
        var size: Long
    ) {
        // size holds a packed width/height pair; it is printed in the Size(width, height) form
        override fun toString(): String =
            "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas +
                ", size=" + (if (size != f_2.b_4) {
                    "Size(" + wa.a_2.d0(f_2.b(size)) + ", " + wa.a_2.d0(f_2.a(size)) + ")"
                } else {
                    "Size.Unspecified"
                }) + ")"
    }
}
