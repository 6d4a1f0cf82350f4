package app.dispatch.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher that runs coroutines on [handler]'s thread. The immediate form skips the post
 * when already on that thread.
 */
class HandlerHolder(
    @JvmField val handler: Handler,
    private val invokeImmediately: Boolean = false
) : AndroidDispatcher() {
    override val immediate: HandlerHolder =
        if (invokeImmediately) this else HandlerHolder(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = ResumeTask(continuation, this)
        handler.postDelayed(task, timeMillis)
        // A cancelled continuation takes its queued resume off the handler.
        continuation.invokeOnCancellation(CancelRemoveCallback(this, task))
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        handler.postDelayed(block, timeMillis)
        return RemoveCallbackHandle(this, block)
    }
}
