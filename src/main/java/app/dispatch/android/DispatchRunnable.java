package app.dispatch.android;

import u1.i_2;
import u1.j;

public final class DispatchRunnable implements Runnable {
    public final i_2 job;

    public DispatchRunnable(j cancellableContinuation) {
        this.job = cancellableContinuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // When run, passes the held continuation to ContinuationScheduler.schedule.
        ContinuationScheduler.schedule(this.job);
    }
}
