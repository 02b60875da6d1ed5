/*
 * ViewPager that takes no touch input, so dragging never moves its pages, and that runs every
 * scroll started through its scroller over a fixed 350 ms. During construction, setMyScroller uses
 * reflection to replace ViewPager's private mScroller field with a FixedDurationScroller. That
 * scroller's startScroll drops the duration it is given and always passes 350 to Scroller, so
 * animated page changes made from code keep one speed.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

@Keep
class NonSwipeViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        setMyScroller()
    }

    private fun setMyScroller() {
        try {
            val viewpager: Class<*> = ViewPager::class.java
            // The field is looked up by name through reflection; if the lookup or the set fails,
            // the stack trace is printed and the pager keeps its default scroller.
            val scroller: Field = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(
                this, FixedDurationScroller(
                    context,
                    DecelerateInterpolator()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning false from both touch hooks means touches are neither intercepted nor handled, so
     * swipes never scroll the pager.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    inner class FixedDurationScroller(
        context: Context?, interpolator: Interpolator?
    ) : Scroller(context, interpolator) {
        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }
}
