/*
 * Routes WebView page and navigation events to the owning JsWebView. It injects the plus bridge
 * script when a page starts and when it finishes, and it forwards commit-visible and loaded events
 * to the optional custom listener. Links with non-web schemes are handed to other apps through an
 * implicit view intent.
 */
package filechooser

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BrowserWebViewClient(val webView: JsWebView) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        webView.customWebViewClient?.onPageCommitVisible(url)
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The script runs before the listener is told, so the plus object exists by the time
        // onPageLoaded reacts.
        webView.evaluateJavascript(webView.plus, null)
        webView.customWebViewClient?.onPageLoaded()
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.evaluateJavascript(webView.plus, null)
    }
    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }
    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)

    }
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        try {
            // Any URL outside http, https and file goes to an external activity. If that launch
            // throws, the exception is swallowed and the WebView still does not load the URL.
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file:")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                webView.context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            return true
        }
        Log.d("webview", "url->$url")
        return super.shouldOverrideUrlLoading(view, url);
    }
}
