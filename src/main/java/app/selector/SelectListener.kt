package app.selector

/**
 * Told which item of a selector grid was tapped.
 */
interface SelectListener<T> {
    fun onItemSelected(item: T)
}

/** The tabs name the same listener ItemSelectListener. */
typealias ItemSelectListener<T> = SelectListener<T>
