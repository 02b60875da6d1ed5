package app.api

import app.models.TaskViewResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pages.PageDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * A page view of a team: its details, and its header's icon, emoji or uploaded avatar, each change
 * answered with the view.
 */
interface PageApi {
    @GET("api/pages/{team_id}/{view_id}/")
    suspend fun getPageDetails(
        @Path("team_id") bookId: Int,
        @Path("view_id") pageIndex: Int
    ): Response<PageDetails>

    @PATCH("api/pages/{team_id}/{view_id}/")
    suspend fun updatePageIcon(
        @Path("team_id") bookId: Int,
        @Path("view_id") pageIndex: Int,
        @Body body: RequestBody
    ): Response<TaskViewResponse>

    @Multipart
    @PATCH("api/pages/{team_id}/{view_id}/")
    suspend fun updatePageAvatar(
        @Path("team_id") bookId: Int,
        @Path("view_id") pageIndex: Int,
        @Part avatar: MultipartBody.Part,
        @Part emoji: MultipartBody.Part,
        @Part icon: MultipartBody.Part
    ): Response<TaskViewResponse>
}
