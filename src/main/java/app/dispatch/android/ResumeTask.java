package app.dispatch.android;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Posted runnable; when run, it passes the handler holder and Unit to the continuation's resumeUndispatched.
 */
public final class ResumeTask implements Runnable {
    public final CancellableContinuation continuation;
    public final HandlerHolder handlerHolder;

    public ResumeTask(CancellableContinuation cancellableContinuation, HandlerHolder handlerHolder) {
        this.continuation = cancellableContinuation;
        this.handlerHolder = handlerHolder;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.handlerHolder, Unit.INSTANCE);
    }
}
