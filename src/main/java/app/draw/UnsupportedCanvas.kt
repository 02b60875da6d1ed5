/*
 * Implements the canvas interface so that every overridden method throws
 * UnsupportedOperationException, letting a scope built on it compute sizes and conversions while
 * failing at once on any attempt to draw.
 */
package app.draw

import g0.m_2

class UnsupportedCanvas : g0.e_2 {
    override fun g(
        dx: Float,
        dy: Float
    ) {
        throw UnsupportedOperationException()
    }

    override fun f(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int
    ) {
        throw UnsupportedOperationException()
    }

    override fun d(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun e(
        path: m_2,
        clipOp: Int
    ) {
        throw UnsupportedOperationException()
    }

    override fun c() {
        throw UnsupportedOperationException()
    }

    override fun h() {
        throw UnsupportedOperationException()
    }

    override fun i() {
        throw UnsupportedOperationException()
    }

    override fun b() {
        throw UnsupportedOperationException()
    }

    fun drawUnsupported(left: Float, top: Float, right: Float, bottom: Float, paint: g0.c_2) {
        throw UnsupportedOperationException()
    }

    /**
     * The rectangle's four components are unpacked in order and passed on, so rectangle drawing
     * throws the same way.
     */
    override fun a(rect: f0.d_2, paint: g0.c_2) {
        drawUnsupported(rect.a, rect.b, rect.c, rect.d, paint)
    }
}
