package collections

/**
 * Concatenates in iteration order into a new list. Empty input gives an empty list.
 */
fun <T> flatten(lists: Iterable<Iterable<T>>): ArrayList<T> {
	val result = ArrayList<T>()
	for (list in lists) {
		result.addAll(list)
	}
	return result
}

// Size of a collection, or 10 for any other iterable
fun Iterable<*>.collectionSizeOrDefault(): Int {
	return if (this is Collection<*>) this.size else 10
}
