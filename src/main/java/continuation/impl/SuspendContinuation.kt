/*
 * Keeps continuations to an empty context: construction checks the completion's context by
 * identity, and the class reports EmptyCoroutineContext as its own.
 */
package continuation.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A continuation restricted to the empty context.
 */
abstract class SuspendContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        completion?.let {
            // A null completion skips the check; any other context throws
            // IllegalArgumentException.
            require(it.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
