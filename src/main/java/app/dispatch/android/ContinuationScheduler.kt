package app.dispatch.android

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

object ContinuationScheduler {
    /**
     * Resumes [cont] with the time of the next frame. Must run on a thread with a Looper.
     */
    @JvmStatic
    fun schedule(cont: CancellableContinuation<Long>) {
        Choreographer.getInstance().postFrameCallback(FrameResumer(cont))
    }
}
