package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.app.shtab.navigation.ShtabNavigation

/**
 * The typed read of a push notification's navigation extra (API 33 and up).
 */
object Task2 {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getNavigationExtra(intent: Intent): ShtabNavigation? =
        intent.getParcelableExtra("NAVIGATION_KEY", ShtabNavigation::class.java)
}
