package app.dispatch.android;

import kotlin.Unit;

import u1.i_2;
import u1.j;

/**
 * Posted runnable; when run, it passes the handler holder and Unit to the continuation's p.
 */
public final class ResumeTask implements Runnable {
    public final i_2 continuation;
    public final HandlerHolder handlerHolder;

    public ResumeTask(j cancellableContinuation, HandlerHolder handlerHolder) {
        this.continuation = cancellableContinuation;
        this.handlerHolder = handlerHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.continuation.p(this.handlerHolder, Unit.INSTANCE);
    }
}
