/*
 * Builds a JavaScript-enabled WebView that exposes a native bridge named android, plus a small
 * script API built on top of it. The injected helpers turn a class, a function and optional args
 * into JSON and pass them to JsBridge.JsToNative. That method logs the string and forwards it to
 * customWebViewClient. BrowserWebViewClient injects the script each time a page starts and
 * finishes, and a BrowserWebChromeClient also receives this view.
 */
package filechooser

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import org.jetbrains.annotations.NotNull

class JsWebView(context: Activity) : WebView(context) {
    /**
     * This is the optional host listener; every forwarded event is dropped while it is null.
     */
    var customWebViewClient: CustomWebViewListener? = null
    /**
     * This is the script source that gets evaluated into pages. callNative keeps only the first
     * extra argument as args. hide and close send the webview's id, while clear and setWakelock do
     * nothing. currentWebview returns an object with no id, so calls made on it send an undefined
     * id.
     */
    val plus: String = "var callNative = function (className, functionName, ...args) {\n"+
                "\tvar data = {\n" +
                "\t\tclass: className,\n" +
                "\t\tfunction: functionName\n" +
                "\t};\n" +
                "\tif (args.length > 0) {\n" +
                "\t\tdata[\"args\"] = args[0];\n" +
                "\t}\n" +
                "\treturn JSON.stringify(data);\n" +
                "};\n" +
                "var NativeWebview = (function () {\n" +
                "\tfunction NativeWebview() {\n" +
                "\t\tvar _this = this;\n" +
                "\t\treturn _this;\n" +
                "\t}\n" +
                "\tNativeWebview.prototype.hide = function () {\n" +
                "\t\tandroid.JsToNative(callNative(\"Webview\", \"hide\", { id: this.id }));\n" +
                "\t};\n" +
                "\tNativeWebview.prototype.close = function (value) {\n" +
                "\t\tandroid.JsToNative(callNative(\"Webview\", \"close\", { id: this.id }));\n" +
                "\t};\n" +
                "\tNativeWebview.prototype.clear = function () {\n" +
                "\n" +
                "\t};\n" +
                "\treturn NativeWebview;\n" +
                "} ());\n" +
                "\n" +
                "var plus = new Object();\n" +
                "plus.webview = new Object();\n" +
                "plus.webview.getWebviewById = function (id) {\n" +
                "\tvar webview = new NativeWebview();\n" +
                "\twebview.id = id;\n" +
                "\treturn webview;\n" +
                "};\n" +
                "plus.webview.currentWebview = function () {\n" +
                "\tvar webview = new NativeWebview();\n" +
                "\treturn webview;\n" +
                "};\n" +
                "\n" +
                "plus.storage = new Object();\n" +
                "plus.storage.setItem = function(key, value) {\n" +
                "    android.JsToNative(callNative(\"Storage\", \"setItem\", { key: key, value: value }));\n" +
                "};\n" +
                "\n" +
                "plus.device = new Object();\n" +
                "plus.device.setWakelock = function(bool) {\n" +
                "\n" +
                "};\n"
    init {
        // Remote debugging of page contents is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0);
        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        // Pages may load file URLs, but script in a file page cannot read other files or other
        // origins.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setSupportZoom(false)
        webSettings.setDisplayZoomControls(false)
        webSettings.setBuiltInZoomControls(false)
        webSettings.useWideViewPort = true;
        // The bridge is registered here in the constructor, before any page loads, so the injected
        // script's android.JsToNative calls can reach it.
        addJavascriptInterface(JsBridge(), "android");
        webViewClient = BrowserWebViewClient(this)
        webChromeClient = BrowserWebChromeClient(this)
    }
    interface CustomWebViewListener {
        fun onPageLoaded()
        fun onPageCommitVisible(url:String?)
        fun onShowCustomView(view: View?)
        fun onHideCustomView()
        fun onShowFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        )
        fun onJsToNative(str:String?)
    }
    inner class JsBridge {
        @JavascriptInterface
        fun JsToNative(@NotNull str:String) {
            Log.d("JsToNative", "str->${str}")
            customWebViewClient?.onJsToNative(str)
        }
    }
}
