package app.dispatch.android;

import android.view.Choreographer;

import u1.i_2;
import u1.t0_2;
import u1.v1_2;

import z1.s_2;

/**
 * Choreographer callback that resumes a waiting continuation for one posted frame.
 */
public final class FrameResumer implements Choreographer.FrameCallback {
    public final i_2 continuation;

    public FrameResumer(i_2 continuation) {
        this.continuation = continuation;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long timeNanos) {
        b2.c defaultDispatcher = t0_2.a;
        v1_2 mainDispatcher = s_2.a;
        // Resume the waiting continuation on the main dispatcher with the frame time
        this.continuation.p(mainDispatcher, Long.valueOf(timeNanos));
    }
}
