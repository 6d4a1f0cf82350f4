/*
 * Choreographer frame callback that resumes one cancellable continuation with the frame time in
 * nanoseconds.
 */
package app.dispatch.android;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class FrameResumer implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    public FrameResumer(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void doFrame(long timeNanos) {
        // resumeUndispatched uses this dispatcher only to decide whether the continuation can run
        // now instead of being posted again.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Resume the waiting continuation on the main dispatcher with the frame time
        this.continuation.resumeUndispatched(mainDispatcher, timeNanos);
    }
}
