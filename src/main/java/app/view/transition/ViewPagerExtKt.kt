package app.view.transition

import androidx.viewpager.widget.ViewPager

/**
 * Adds a page change listener to view pager
 *
 * @param onPageScroll callback for scrolling
 * @param onPageSelected callback for selection
 * @return the added listener
 */
fun ViewPager.addPageListener(
    onPageScroll: ((Int) -> Unit)? = null,
    onPageSelected: ((Int) -> Unit)? = null
): PageChangeListener {
    // The listener is returned so that callers can later pass it to removeOnPageChangeListener.
    val listener = PageChangeListener(null, onPageScroll, onPageSelected)
    addOnPageChangeListener(listener)
    return listener
}
