package app.theme

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Colours of the app's resources for a context (the checklist rows' text colours).
 */
object ContextColors {
    @JvmField
    val lock = Any()

    object Resolver {
        @JvmStatic
        fun resolve(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
