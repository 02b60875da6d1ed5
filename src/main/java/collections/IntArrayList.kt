/*
 * A read-only List<Int> backed directly by an IntArray. size and get read the array, while
 * contains, indexOf and lastIndexOf scan it linearly and report a missing element as false or -1.
 */
package collections

import java.util.RandomAccess

class IntArrayList(val values: IntArray) : AbstractList<Int>(), RandomAccess {
    override val size: Int
	get() = values.size

    override operator fun get(index: Int): Int {
	return this.values[index]
    }

    override fun contains(element: Int): Boolean {
	for (value in values) {
	    if (element == value) {
		return true
	    }
	}
	return false
    }

    override fun indexOf(element: Int): Int {
	for (i in values.indices) {
	    if (element == values[i]) {
		return i
	    }
	}
	return -1
    }

    override fun isEmpty(): Boolean {
	return values.isEmpty()
    }

    override fun lastIndexOf(element: Int): Int {
	// Scans from the end, so the first match found is the highest index.
	for (i in values.indices.reversed()) {
	    if (element == values[i]) {
		return i
	    }
	}
	return -1
    }
}
