/*
 * Cancellation callback that receives the cause and removes the posted resume task from the
 * holder's handler queue, so the task no longer runs if it is still pending.
 */
package app.dispatch.android;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelRemoveCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final HandlerHolder handlerHolder;
    public final Runnable block;

    public CancelRemoveCallback(HandlerHolder handlerHolder, ResumeTask resumeTask) {
        super(1);
        this.handlerHolder = handlerHolder;
        this.block = resumeTask;
    }

    @Override
    public Unit invoke(Throwable th) {
        removeCallback(th);
        return Unit.INSTANCE;
    }

    public final void removeCallback(Throwable th) {
        // The cause is never read, so a null throwable behaves the same.
        this.handlerHolder.handler.removeCallbacks(this.block);
    }
}
