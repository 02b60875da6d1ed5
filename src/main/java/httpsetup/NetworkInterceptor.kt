package httpsetup

import app.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request that reaches the network with its answer's code and duration.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.nanoTime()
        val response = chain.proceed(request)
        Logger.debug("${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - started) / 1_000_000} ms")
        return response
    }
}
