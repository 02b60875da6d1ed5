/*
 * A color space whose every conversion clamps components into -2..2, the same range its min and
 * max report for every component index. The array conversions overwrite the given array in place
 * and return it, and the packing methods clamp their inputs before packing.
 */
package app.support.callbacks

import colors.ColorPacking

class ClampedRgbColorSpace : ColorSpaceBase {
    override fun toXyz(fs: FloatArray): FloatArray {
        fs[0] = clampComponent(fs[0])
        fs[1] = clampComponent(fs[1])
        fs[2] = clampComponent(fs[2])

        return fs
    }

    override fun getMaxValue(i: Int): Float {
        return 2.0f
    }

    override fun getMinValue(i: Int): Float {
        return -2.0f
    }

    override fun toXy(f: Float, f1: Float, f2: Float): Long {
        val r = clampComponent(f)
        val g = clampComponent(f1)

        // Puts r's float bits in the high 32 bits and g's in the low 32. The mask stops the sign
        // extension of a negative g's bit pattern from spilling into r's half.
        return r.toBits().toLong() shl 32 or (g.toBits().toLong() and 4294967295L)
    }

    override fun fromXyz(fs: FloatArray): FloatArray {
        fs[0] = clampComponent(fs[0])
        fs[1] = clampComponent(fs[1])
        fs[2] = clampComponent(fs[2])

        return fs
    }

    override fun toZ(f: Float, f1: Float, f2: Float): Float {
        return clampComponent(f2)
    }

    override fun toColor(f: Float, f1: Float, f2: Float, f3: Float, colorSpace: ColorSpaceBase): Long {
        // Only the three color components are clamped; the fourth value, f3, is passed through
        // unchanged.
        return ColorPacking.pack(clampComponent(f), clampComponent(f1), clampComponent(f2), f3, colorSpace)
    }

    constructor(
        name: String,
        id: Long,
        transferParameters: Int
    ) : super(name, id, transferParameters)

    companion object {
        @JvmStatic
        fun clampComponent(f: Float): Float {
            return f.coerceIn(-2.0f, 2.0f)
        }
    }
}
