/*
 * Sets up a WebView that acts as a text editor for a page. JavaScript and DOM storage are on,
 * cached content is preferred over the network, an EditorWebViewClient is installed and an
 * AndroidHookBridge is exposed to page scripts. The server address and token are copied from
 * ShtabSettings once, when the view is built, and the post-load script is read from assets at the
 * same time. The client and the bridge both receive this view, which gives them a path to these
 * values and to loadListener.
 */
package com.app.shtab.ui.main.tasks.details

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import certificates.CertificateStore
import com.app.shtab.services.ShtabSettings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taskdetails.AndroidHookBridge
import taskdetails.EditorWebViewClient
import taskdetails.PageLoadListener
import webview.BaseWebView

class EditorWebView(context: Context, attrs: AttributeSet?) : BaseWebView(context, attrs, 0), KoinComponent {

    val trustedCertificateStore: CertificateStore by inject()
    /**
     * Despite its name this holds ShtabSettings.accessToken, and token returns it, while baseUrl
     * returns settingsUri.
     */
    private val settingsBaseUrl = ShtabSettings.accessToken
    private val settingsUri = ShtabSettings.baseUrl

    /** The server the description page comes from, and the signed-in user's token for it. */
    val baseUrl: String get() = settingsUri
    val token: String get() = settingsBaseUrl

    @JvmField
    var loadListener: PageLoadListener? = null
    /**
     * The asset is read in full once per view, and a missing asset throws during construction.
     */
    val postLoadScript: String =
        context.assets.open("post_page_loaded.js").bufferedReader().use { it.readText() }

    init {
        isFocusableInTouchMode = true
        val client = EditorWebViewClient(this)
        val loader = AndroidHookBridge(this)
        settings.apply {
            defaultTextEncodingName = "UTF-8"
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Page scripts reach the bridge under the name AndroidHook.
        addJavascriptInterface(loader, "AndroidHook")
        webViewClient = client
    }

    override fun onDetachedFromWindow() {
        // Loading a blank page on detach replaces the editor page, so its scripts stop before the
        // view leaves the window.
        loadUrl("about:blank")
        super.onDetachedFromWindow()
    }

    // A drag inside the editor makes it focusable again
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(event?.action == MotionEvent.ACTION_MOVE && !isFocusableInTouchMode){
            isFocusableInTouchMode = true
        }
        return super.onTouchEvent(event)
    }

    fun setLoadListener(loadListener: PageLoadListener) {
        this.loadListener = loadListener
    }

    /**
     * Returning true lets the input method treat this view as a text editor and open a keyboard
     * for it.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }
    override fun isInEditMode(): Boolean {
        return true
    }


}
