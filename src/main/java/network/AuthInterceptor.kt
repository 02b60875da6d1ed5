package network

import com.app.shtab.di.AppBus
import com.app.shtab.services.ShtabSettings
import java.io.IOException
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor constructor(private val bus: AppBus) : Interceptor {

    var tokenExists = AtomicBoolean(false)
    var permit = Semaphore(1)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()
        // Whole path segments are compared, so a segment such as "authors" does not match "auth".
        val path: List<String> = originalRequest.url.pathSegments
        val host: String = originalRequest.url.host

        var request: Request

        val signIn = path.contains("login") || path.contains("registration") || path.contains("auth") ||
            path.contains("account-activation") || path.contains("account-restore") ||
            path.contains("account-restore-done") || path.contains("resend")

        // The token is added unless the request already has one, targets an auth endpoint or a CDN host.
        if (
            originalRequest.header("Authorization") == null && !signIn &&
            !host.endsWith("devcdn.service.example") && !host.endsWith("cdn.service.example")
        ) {
            // The header is absent here, so addHeader adds no duplicate. The token is read from
            // settings on every request.
            request = originalRequest
                .newBuilder()
                .addHeader("Authorization", "Token ${ShtabSettings.accessToken}")
                .build()
        } else request = originalRequest.newBuilder().build()

        val response = chain.proceed(request)

        // Only 403 outside the sign-in paths is reported to the bus (there it answers a login before
        // activation). The response is returned to the caller either way.
        when (response.code) {
            403 -> if (!signIn) bus.sendForbiddenEvent()
        }

        return response
    }
}
