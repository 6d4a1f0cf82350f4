/*
 * Forwards the WebView's file chooser requests and its custom-view show and hide callbacks to the
 * JsWebView's customWebViewClient; while that client is null, they do nothing.
 */
package filechooser

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands the page's file chooser and fullscreen requests to the web view's listener.
 */
class BrowserWebChromeClient(val webView: JsWebView) : WebChromeClient() {
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        webView.customWebViewClient?.onShowFileChooser(filePathCallback, fileChooserParams)
        // Returning true claims the request, so WebView waits for filePathCallback to be invoked.
        return true
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        webView.customWebViewClient?.onShowCustomView(view)
    }

    override fun onHideCustomView() {
        webView.customWebViewClient?.onHideCustomView()
    }
}
