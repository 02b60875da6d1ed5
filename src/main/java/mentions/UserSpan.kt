/*
 * Draws a mention as a chip over its text: getSize reserves the text width plus textRadius on each
 * side, and draw fills a rounded rect that wide between top and bottom, then writes the text inset
 * by textRadius (text 40 wide, radius 6: a 52-wide chip).
 */
package mentions

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A mentioned user's name drawn as a chip: text in foregroundColor on a rounded backgroundColor.
 */
class UserSpan(
    val text: String,
    val userId: Int,
    private val backgroundColor: Int,
    private val foregroundColor: Int,
    private val textRadius: Float
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * textRadius).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + 2 * textRadius
        // The line's Paint is shared, so its color is saved here and set back after drawing.
        val color = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), textRadius, textRadius, paint)
        paint.color = foregroundColor
        canvas.drawText(text ?: return, start, end, x + textRadius, y.toFloat(), paint)
        paint.color = color
    }
}
