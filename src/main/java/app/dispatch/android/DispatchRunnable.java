/*
 * Runnable that carries one cancellable continuation and, when run, hands it to
 * ContinuationScheduler.schedule.
 */
package app.dispatch.android;

import kotlinx.coroutines.CancellableContinuation;

public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation continuation;

    public DispatchRunnable(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void run() {
        ContinuationScheduler.schedule(this.continuation);
    }
}
