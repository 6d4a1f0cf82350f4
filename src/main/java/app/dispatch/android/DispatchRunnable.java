package app.dispatch.android;

import kotlinx.coroutines.CancellableContinuation;

public final class DispatchRunnable implements Runnable {
    public final CancellableContinuation job;

    public DispatchRunnable(CancellableContinuation cancellableContinuation) {
        this.job = cancellableContinuation;
    }

    @Override
    public final void run() {
        // When run, passes the held continuation to ContinuationScheduler.schedule.
        ContinuationScheduler.schedule(this.job);
    }
}
