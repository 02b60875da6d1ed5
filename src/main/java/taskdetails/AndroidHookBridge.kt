package taskdetails

import android.webkit.JavascriptInterface
import com.app.shtab.ui.main.tasks.details.EditorWebView

/**
 * What the description page's scripts tell the app (as "AndroidHook"): the page's content height,
 * which the editor takes as its own, and that the page has loaded. Scripts call in on a background
 * thread, so both hand on to the view's thread.
 */
class AndroidHookBridge(private val webView: EditorWebView) {
    @JavascriptInterface
    fun resize(height: Int) {
        webView.post(ViewUpdateRunnable(webView, height, 0))
    }

    @JavascriptInterface
    fun pageLoaded() {
        webView.post { webView.loadListener?.onPageLoaded() }
    }
}
