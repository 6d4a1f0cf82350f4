package filechooser

/**
 * The host of a WebViewFragment; while one is set, the page's messages reach script.
 */
interface JsCallback
