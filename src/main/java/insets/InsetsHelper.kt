package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the window insets of the given types (a WindowInsetsCompat.Type mask; 3 is the
 * status and navigation bars), so a window drawn edge to edge keeps its content clear of them.
 */
class InsetsHelper(private val types: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(types)
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}
