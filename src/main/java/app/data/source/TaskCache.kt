package app.data.source

import com.app.shtab.push.DeviceModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The push notifications' API (Retrofit makes it from the API client): registers this device's
 * Firebase token with the server, so it can send the user's notifications to it.
 */
interface TaskCache {
    @POST("api/users/devices/")
    suspend fun registerToken(@Body device: DeviceModel): Response<DeviceModel>
}
