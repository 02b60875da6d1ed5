/*
 * Draws a circular progress ring. A full background oval is drawn first. A round-capped arc starts
 * at the top and sweeps clockwise in proportion to progress over max. In init, XML attributes fill
 * the properties first, and the two paints are built from them afterwards. Later property writes
 * update the paints and redraw. onMeasure squares the view to its smaller side and insets the oval
 * by half the stroke. Progress can be set directly or animated through the "progress" property.
 */
package com.app.shtab.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.app.shtab.R
import kotlin.math.min
import app.logging.Logger

class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // Declare attributes
    var color: Int = Color.BLUE
        set(value) {
            field = value
            // The paints are still null while init parses attributes, so this safe call does
            // nothing then. The paint-building code in init copies the value in afterwards.
            progressPaint?.color = value
            invalidate()
            requestLayout()
        }
    private var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }
    private var min: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var strokeWidth: Float = 8f
        set(value) {
            field = value
            backgroundPaint?.strokeWidth = value
            progressPaint?.strokeWidth = value
            invalidate()
            requestLayout()
        }
    var progressBackgroundColor: Int = 0
        set(value) {
            field = value
            backgroundPaint?.color = value
            invalidate()
            requestLayout()
        }

    // Measurement and drawing tools
    private val oval = RectF()
    /**
     * Nullable only because these setters first run in init, before the paints are created.
     */
    private var backgroundPaint: Paint? = null
    private var progressPaint: Paint? = null

    /**
     * In canvas angles 0 is three o'clock, so -90 starts the arc at twelve o'clock.
     */
    private val startAngle = -90

    init {
        // Parse attributes
        context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar).apply {
            try {
                strokeWidth = getDimension(R.styleable.CircleProgressBar_progressBarThickness, strokeWidth)
                progress = getFloat(R.styleable.CircleProgressBar_progress, progress)
                color = getInt(R.styleable.CircleProgressBar_progressbarColor, color)
                progressBackgroundColor = getInt(R.styleable.CircleProgressBar_backgroundColor, progressBackgroundColor)
                min = getInt(R.styleable.CircleProgressBar_min, min)
                max = getInt(R.styleable.CircleProgressBar_max, max)
            } finally {
                // Returns the TypedArray for reuse; the finally block makes this happen even if a
                // read throws.
                recycle()
            }
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = progressBackgroundColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            color = this@CircleProgressBar.color
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        Logger.debug("init: stroke width: $strokeWidth")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn before the arc so the arc paints over it.
        canvas.drawOval(oval, backgroundPaint!!)

        // For example, progress 25 with max 100 gives 90 degrees, a quarter ring.
        val sweepAngle = 360 * progress / max

        canvas.drawArc(oval, startAngle.toFloat(), sweepAngle, false, progressPaint!!)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST, and the suggested minimum
        // for UNSPECIFIED.
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // For example, 200 by 120 becomes 120 by 120.
        val min = min(width, height)
        setMeasuredDimension(min, min)

        // With stroke 8 and side 120, the oval spans 4 to 116. The stroke is centred on that line,
        // so it stays inside the view.
        oval.apply {
            set(
                    0f + strokeWidth / 2,
                    0f + strokeWidth / 2,
                    min.toFloat() - strokeWidth / 2,
                    min.toFloat() - strokeWidth / 2,
            )
        }
    }

    /** Sets the progress, for callers that write it as a call. */
    @JvmName("setProgressValue")
    fun setProgress(progress: Float) {
        // The JvmName stops this from clashing with the property's own JVM setter. The assignment
        // goes through that setter, so the view redraws.
        this.progress = progress
    }

    fun setProgressWithAnimation(progress: Float) {
        // With a single value, the animator starts from the current progress. Each frame it calls
        // the property's setProgress(float), which invalidates the view.
        val progressAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(this, "progress", progress)
        // Runs for 1.5 seconds and slows down near the end.
        progressAnimator.duration = 1500L
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()
    }
}
