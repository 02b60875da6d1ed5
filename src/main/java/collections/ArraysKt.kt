/*
 * Thin wrappers over System.arraycopy and java.util.Arrays for copying, filling and viewing
 * arrays. Ranges are half-open, from fromIndex inclusive to toIndex exclusive, so toIndex −
 * fromIndex elements are copied; for example, 2..5 copies three. The copy helpers write into the
 * destination starting at destinationOffset.
 */
package collections

import arrays.ArrayChecks
import java.util.Arrays

/**
 * Copies the first endIndex elements from index 0 of from into index 0 of into.
 */
fun copyIntsInto(from: IntArray, into: IntArray, endIndex: Int = from.size) {
	copyIntRange(0, 0, endIndex, from, into)
}

fun <T> fillNulls(array: Array<T?>, fromIndex: Int, toIndex: Int) {
	Arrays.fill(array, fromIndex, toIndex, null)
}

fun <T> fillWith(array: Array<T>, value: T) {
	Arrays.fill(array, 0, array.size, value)
}

fun <T> asList2(array: Array<T>): List<T> {
	return array.asList()
}

fun <T> copyObjectRange(from: Array<T>, to: Array<T>, destinationOffset: Int, fromIndex: Int, toIndex: Int) {
	System.arraycopy(from, fromIndex, to, destinationOffset, toIndex - fromIndex)
}

fun <T> copyOfRangeObjects(fromIndex: Int, toIndex: Int, array: Array<T>): Array<T> {
	// toIndex is checked against the array size before copying, since Arrays.copyOfRange alone
	// pads past the end with nulls.
	ArrayChecks.checkToIndex(toIndex, array.size)
	return Arrays.copyOfRange(array, fromIndex, toIndex)
}

fun copyByteRange(destinationOffset: Int, fromIndex: Int, toIndex: Int, from: ByteArray, to: ByteArray) {
	System.arraycopy(from, fromIndex, to, destinationOffset, toIndex - fromIndex)
}

fun copyIntRange(destinationOffset: Int, fromIndex: Int, toIndex: Int, from: IntArray, to: IntArray) {
	System.arraycopy(from, fromIndex, to, destinationOffset, toIndex - fromIndex)
}

/**
 * Copies the range to the start of into; by default the whole of from.
 */
fun <T> copyObjectsInto(from: Array<T>, into: Array<T>, fromIndex: Int = 0, toIndex: Int = from.size) {
	copyObjectRange(from, into, 0, fromIndex, toIndex)
}
