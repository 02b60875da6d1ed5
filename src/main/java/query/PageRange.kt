package query

/**
 * The part of a column the list has reached: the position after the last one shown and the last
 * loaded position. A range whose first is past its last asks the column's loader for its next page.
 */
data class PageRange(val first: Int, val last: Int)
