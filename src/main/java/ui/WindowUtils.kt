package ui

import android.view.Window
import android.view.WindowManager

/** Window settings of the bottom sheets that hold a text field. */
object WindowUtils {
    /** The sheet shrinks above the keyboard instead of being covered by it. */
    fun setup(window: Window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
