package app.view.transition

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Sets up animator with given initial and final alpha values
 *
 * @param initialAlpha initial alpha value
 * @param finalAlpha final alpha value
 * @param duration animation duration
 */
fun View.animateAlpha(initialAlpha: Float?, finalAlpha: Float?, duration: Long) {
    // A null initial alpha starts the view fully transparent.
    alpha = initialAlpha?.toFloat() ?: 0f
    clearAnimation()
    // A null final alpha fades to 0.
    animate().alpha(finalAlpha?.toFloat() ?: 0f).setDuration(duration).start()
}

/**
 * Sets margins for view
 *
 * @param start start margin
 * @param top top margin
 * @param end end margin
 * @param bottom bottom margin
 */
fun View.setMargins(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.marginStart = start ?: params.marginStart
        params.topMargin = top ?: params.topMargin
        params.marginEnd = end ?: params.marginEnd
        params.bottomMargin = bottom ?: params.bottomMargin
        // Reassigning the params requests a new layout. Null arguments keep their current margins,
        // and views without margin params are left untouched.
        layoutParams = params
    }
}

/**
 * Clipped extension flag, which detemines if this view is currently clipped
 *
 * @receiver Nullable view
 * @return true if view is clipped, false otherwise
 */
fun ImageView?.isClipped(): Boolean {
    this?.let {
        val r = Rect()
        this.getGlobalVisibleRect(r)
        val r2 = Rect()
        this.getLocalVisibleRect(r2)
        return r.width() != width || r.height() != height
    }
    // A null receiver always reports false.
    return false
}

/**
 * Sets the width and height of view.
 */
fun View.setSize(width: Int, height: Int) {
    layoutParams.width = width
    layoutParams.height = height
    // Reassigning the same params object requests a new layout so the new size takes effect.
    layoutParams = layoutParams
}
