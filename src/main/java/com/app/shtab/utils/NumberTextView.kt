package com.app.shtab.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that shows a count; the filter rows use it as their badge.
 */
class NumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var number: Int = 0
        private set

    /**
     * Shows [number]; with [animated] a changed number fades in where the view is on screen.
     */
    fun setNumber(number: Int, animated: Boolean) {
        val changed = number != this.number || text.isNullOrEmpty()
        this.number = number
        text = number.toString()
        if (animated && changed && isAttachedToWindow) {
            alpha = 0f
            animate().alpha(1f).setDuration(150).start()
        }
    }
}
