package push

/**
 * The payload of the push that opened the app, or null when it was not opened from a push.
 */
object PushStore {
    var payload: String? = null
}
