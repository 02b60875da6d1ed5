/*
 * Wraps one page of a paged API response with its counts and neighbouring page links.
 */
package com.app.shtab.datasource.api.paged

import androidx.annotation.Keep

@Keep
data class PageWrapper<T>(
    private val results: List<T>?,
    val num_pages: Int?,
    val count: Int? = 0,
    val next: String?,
    val previous: String?,
) {
    /**
     * A null results field reads as an empty list, never as null.
     */
    val resultsSafe: List<T> get() = results ?: emptyList()
}
