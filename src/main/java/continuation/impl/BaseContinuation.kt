package continuation.impl

import java.io.Serializable
import kotlin.coroutines.Continuation

/**
 * A continuation that resumes [completion] when its own work is done.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?>, Serializable {
    /**
     * Releases what the continuation intercepted; the base holds nothing.
     */
    protected open fun releaseIntercepted() = Unit

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
