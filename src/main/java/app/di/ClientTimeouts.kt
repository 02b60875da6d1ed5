package app.di

import java.util.concurrent.TimeUnit
import rj.s_2
import app.http.body.i_2

object ClientTimeouts {

    @JvmStatic
    fun applyTimeouts(builder: s_2.a_2) {
        // All four builder properties get the same duration of 60 seconds.
        with(builder) {
            x = i_2.b(60L, TimeUnit.SECONDS)
            z = i_2.b(60L, TimeUnit.SECONDS)
            A = i_2.b(60L, TimeUnit.SECONDS)
            y = i_2.b(60L, TimeUnit.SECONDS)
        }
    }
}
