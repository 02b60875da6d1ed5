package pages

/**
 * A page view's details; cover is the image its header shows.
 */
data class PageDetails(val cover: String?)
