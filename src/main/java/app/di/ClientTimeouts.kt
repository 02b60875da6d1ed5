package app.di

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object ClientTimeouts {

    @JvmStatic
    fun applyTimeouts(builder: OkHttpClient.Builder) {
        // All four timeouts (call, read, write, connect) get the same duration of 60 seconds.
        with(builder) {
            callTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            connectTimeout(60L, TimeUnit.SECONDS)
        }
    }
}
