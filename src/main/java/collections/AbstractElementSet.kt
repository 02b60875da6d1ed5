/*
 * Base for read-only sets that fixes equals and hashCode to the Set rules. Two sets are equal when
 * their sizes match and every element of the other is contained here.
 */
package collections

abstract class AbstractElementSet<out E> : AbstractCollection<E>(), Set<E> {
	final override fun equals(other: Any?): Boolean {
		if (other === this) {
			return true
		}
		if (other !is Set<*>) {
			return false
		}
		return size == other.size && containsAll(other as Collection<E>)
	}

	final override fun hashCode(): Int {
		var result = 0
		for (element in this) {
			// The hash is the sum of element hashes, with null elements counting as 0, so
			// iteration order does not matter.
			result += element?.hashCode() ?: 0
		}
		return result
	}
}
