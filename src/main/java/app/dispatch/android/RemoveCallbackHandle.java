package app.dispatch.android;

import u1.h2_2;
import u1.u0_2;

public final class RemoveCallbackHandle implements u0_2 {
    public final HandlerHolder dispatcher;
    public final Runnable task;

    public RemoveCallbackHandle(HandlerHolder dispatcher, h2_2 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    /**
     * Removes the task if it is still queued on the holder's Handler; this has no effect once the
     * task has run.
     */
    @Override
    public final void dispose() {
        this.dispatcher.handler.removeCallbacks(this.task);
    }
}
