package utils

/** A list of this one item, as the selection callbacks take it. */
fun <T> T.singletonList(): List<T> = listOf(this)
