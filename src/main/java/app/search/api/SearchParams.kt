/*
 * Carries the team, query and page for one search, with page starting at 1.
 */
package app.search.api

data class SearchParams(
    val teamId: Int,
    val query: String,
    val page: Int = 1
) {
    override fun toString(): String = "Params(teamId=$teamId, query=$query, page=$page)"
}
