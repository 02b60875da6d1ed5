/*
 * Wraps a single string result field in an immutable data class.
 */
package app.account

data class PelroZoResponseBody(
    val result: String
)
