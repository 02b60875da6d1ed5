package taskdetails

/**
 * The description page in the editor has loaded.
 */
fun interface PageLoadListener {
    fun onPageLoaded()
}
