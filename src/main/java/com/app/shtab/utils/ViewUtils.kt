package com.app.shtab.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * The name the screens call the view helpers of ViewExt.kt under.
 */
object ViewUtils {
    fun debounce(lifecycleScope: CoroutineScope, onDebounce: () -> Unit): (View) -> Unit =
        com.app.shtab.utils.debounce(lifecycleScope, onDebounce)

    fun dpToPx(dp: Int): Int = com.app.shtab.utils.dpToPx(dp)

    fun hideKeyboard(context: android.content.Context, viewGroup: android.view.ViewGroup) =
        com.app.shtab.utils.hideKeyboard(context, viewGroup)
}
