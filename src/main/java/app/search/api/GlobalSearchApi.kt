/*
 * Declares two suspend Retrofit GET endpoints for team search and view listing. Each returns a
 * Retrofit Response that wraps a PageWrapper, so callers check the HTTP result before reading the
 * body.
 */
package app.search.api

import com.app.shtab.datasource.api.globalsearch.GlobalSearchBody
import com.app.shtab.datasource.api.globalsearch.GlobalSearchDetails
import com.app.shtab.datasource.api.paged.PageWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GlobalSearchApi {
    /**
     * The team id fills the path, and page and query go in the query string. For example, team 7,
     * page 2 and query "abc" give full-search/7/?page=2&query=abc.
     */
    @GET("/api/teams/global-search/full-search/{team_id}/")
    suspend fun searchFullTeam(
        @Path("team_id") teamId: Int,
        @Query("page") page: Int,
        @Query("query") query: String
    ): Response<PageWrapper<GlobalSearchBody>>

    @GET("/api/views/{team_id}/list/")
    suspend fun listTeamViews(
        @Path("team_id") teamId: Int,
        @Query("parent") parentId: Int,
        @Query("limit") limit: Int
    ): Response<PageWrapper<GlobalSearchDetails>>
}
