/*
 * Disposable handle for a posted task. Disposing removes that task from the holder's handler queue
 * and has no effect once the task has already run.
 */
package app.dispatch.android;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackHandle implements DisposableHandle {
    public final HandlerHolder dispatcher;
    public final Runnable task;

    public RemoveCallbackHandle(HandlerHolder dispatcher, Runnable task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.dispatcher.handler.removeCallbacks(this.task);
    }
}
