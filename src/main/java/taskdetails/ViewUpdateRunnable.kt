/*
 * Applies one deferred change to a view: type 0 sets an EditorWebView's height from a content
 * height in dp, and any other type selects an HSV color in a ColorPickerView.
 */
package taskdetails

import android.view.ViewGroup
import com.app.shtab.ui.main.tasks.details.EditorWebView
import com.app.shtab.utils.dpToPx
import com.skydoves.colorpickerview.ColorPickerView

class ViewUpdateRunnable(val target: ViewGroup, val value: Int, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // Resizes the editor to the given content height plus padding
            0 -> {
                val webView = target as EditorWebView
                val params = webView.layoutParams as ViewGroup.LayoutParams
                // Both terms go through dpToPx, so a value of 100 gives about the pixel size of
                // 116 dp.
                params.height = dpToPx(value) + dpToPx(16)
                webView.layoutParams = params
            }

            else -> {
                val picker = target as ColorPickerView
                try {
                    picker.selectByHsvColor(value)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
