package webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view: a WebView that takes part in nested scrolling, so the screen around it
 * scrolls with it.
 */
open class BaseWebView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : WebView(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = true
    }
}
