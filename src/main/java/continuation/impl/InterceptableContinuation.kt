/*
 * Continuation base that takes its context from the completion unless one is given. It caches the
 * interceptor's wrapped continuation until release.
 */
package continuation.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class InterceptableContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws if built with neither an explicit context nor a completion.
     */
    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null // 保存拦截的Continuation

    /**
     * Computed once; with no interceptor in the context, the continuation itself is cached.
     */
    public fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
            .also { intercepted = it } // 缓存拦截结果

    public override fun releaseIntercepted() { // 基类重写方法
        val intercepted = intercepted // 当前拦截的Continuation
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted) // 释放当前的continuation
        }
        // After this marker is set, a later intercepted() call returns it instead of intercepting
        // again.
        this.intercepted = CompletedContinuation // 重置为已完成的Continuation
    }
}
