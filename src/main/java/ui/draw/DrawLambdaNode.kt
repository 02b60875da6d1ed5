/*
 * Runs the assigned onDraw lambda on the c_2 receiver and then calls A(), so onDraw must be set
 * before s() runs.
 */
package ui.draw

import androidx.compose.ui.b_2
import app.draw.c_2
import app.draw.d_2
import r0.i_2

internal class DrawLambdaNode(
) : b_2.c_2(), i_2 {
    lateinit var onDraw: (d_2) -> Unit

    override fun m() {
    }

    override fun c_2.s() {
        onDraw(this)
        A()
    }
}
