package callbacks

/**
 * Told when an image has been loaded into its view.
 */
fun interface ImageLoadCallback {
    fun onImageLoaded()
}
