/*
 * Hooks page and TLS events of an EditorWebView: once a page becomes visible it runs the view's
 * post-load script, and on a TLS error it consults the view's certificate store.
 */
package taskdetails

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import certificates.CertificateValidationResult
import com.app.shtab.ui.main.tasks.details.EditorWebView
import app.logging.Logger

class EditorWebViewClient(
    private val webView: EditorWebView
) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Logger.debug("onPageCommitVisible: $url")
        // Runs the post-load script once the page content is visible; its result isn't needed.
        webView.evaluateJavascript(webView.postLoadScript, null)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Only an untrusted-authority error is checked against the store; any other error keeps
        // NotValidated. Only a Trusted result proceeds, and everything else falls to the default
        // handling, which cancels the load.
        var result: CertificateValidationResult = CertificateValidationResult.NotValidated
        if (error.primaryError == SslError.SSL_UNTRUSTED) {
            Logger.debug("The certificate authority ${error.certificate.issuedBy.dName} is not trusted")
            result = webView.trustedCertificateStore.validate(error.certificate)
        } else {
            Logger.debug("SSL error ${error.primaryError}")
        }
        Logger.debug("The certificate authority validation result is $result")
        when (result) {
            is CertificateValidationResult.Trusted -> handler.proceed()
            else -> super.onReceivedSslError(view, handler, error)
        }
    }
}
