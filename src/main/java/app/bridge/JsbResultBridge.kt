package app.bridge

/**
 * Receives the outcome of a script request, by the request's id.
 */
interface JsbResultBridge {
    fun onResult(id: String?, success: Boolean)
}
