/*
 * Draws a span's text over a filled background: a rounded rectangle spanning the line's top to
 * bottom, or, when no corner radius is given, a circle centred on the text. getSize reserves the
 * text width plus padding on both sides, and draw measures the same width again so the shape and
 * the text line up.
 */
package app.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

open class RoundedBackgroundSpan(
    @ColorInt
    private val backgroundColor: Int,
    @ColorInt
    private val textColor: Int,
    private val cornerRadius: Float?
) : ReplacementSpan(), LineHeightSpan {
    private val horizontalPadding = 2

    final override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // A run measuring 40 px reserves 44 px; fm is left untouched, so the line's metrics are
        // unchanged.
        return (paint.measureText(text, start, end) + horizontalPadding + horizontalPadding).toInt()
    }

    /**
     * Left empty so the span never alters line heights.
     */
    final override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fm: Paint.FontMetricsInt?
    ) {
    }

    final override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        paint.color = backgroundColor

        val textWidth = paint.measureText(text, start, end)
        val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent

        val rectWidth = textWidth + 2 * horizontalPadding
        val rectHeight = textHeight + 2 * horizontalPadding
        val rectLeft = x
        val rectRight = x + rectWidth
        val rectTop = top.toFloat()
        val rectBottom = bottom.toFloat()

        if (cornerRadius != null) {
            canvas.drawRoundRect(
                RectF(rectLeft, rectTop, rectRight, rectBottom), cornerRadius, cornerRadius, paint
            )
        } else {
            // The circle's centre is the middle of the padded width and of top to bottom, and its
            // radius is half the text height plus padding.
            canvas.drawCircle(
                rectLeft + (textWidth + 2 * horizontalPadding) / 2,
                (top + (bottom - top) / 2).toFloat(),
                rectHeight / 2,
                paint
            )
        }

        // Set after the shape is filled so the text gets its own colour, drawn after the left
        // padding.
        paint.color = textColor

        canvas.drawText(
            text,
            start,
            end,
            x + horizontalPadding,
            y.toFloat(),
            paint
        )
    }
}
