/*
 * Exercises main-looper dispatch under Robolectric, advancing time with Screens.idle. It covers
 * HandlerHolder's dispatch, delays, cancellation and timeout handles, a frame-driven resume,
 * AndroidExceptionHandler's quiet path, and app.task.DispatchRunnable passing a font and a
 * location on.
 */
package app.dispatch.android

import android.graphics.Typeface
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import com.dalsania.box.Screens
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    private val holder = HandlerHolder(Handler(Looper.getMainLooper()))
    /**
     * The shadow reports Duration.ZERO as the next task time when the main looper has nothing
     * scheduled.
     */
    private fun nothingQueued() = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO

    @Test
    fun handlerHolderDispatchesDelaysAndDropsCancelledResumes() {
        var looper: Looper? = null
        var resumed = false
        CoroutineScope(holder).launch {
            looper = Looper.myLooper()
            delay(100)
            resumed = true
        }
        Screens.idle()
        assertSame(Looper.getMainLooper(), looper)
        // At 60 ms the 100 ms delay has not ended; after 120 ms in total, the resume posted by
        // scheduleResumeAfterDelay has run.
        Screens.idle(60)
        assertFalse(resumed)
        Screens.idle(60)
        assertTrue(resumed)

        val job = CoroutineScope(holder).launch { delay(100) }
        Screens.idle()
        assertFalse(nothingQueued())
        // Cancelling must take the queued resume off the handler, leaving nothing scheduled.
        job.cancel()
        Screens.idle()
        assertTrue(nothingQueued())

        var timedOut = 0
        // Disposing the first handle removes its block, so only the second timeout runs and the
        // count ends at 1.
        holder.invokeOnTimeout(50, { timedOut++ }, EmptyCoroutineContext).dispose()
        holder.invokeOnTimeout(50, { timedOut++ }, EmptyCoroutineContext)
        Screens.idle(60)
        assertEquals(1, timedOut)
    }

    @Test
    fun frameResumesWaitingContinuationWithFrameTime() {
        var frameTime = -1L
        CoroutineScope(Dispatchers.Main).launch {
            // The test expects this package's DispatchRunnable, given the continuation, to resume
            // it with a positive frame time once frames advance.
            frameTime = suspendCancellableCoroutine { DispatchRunnable(it).run() }
        }
        Screens.idle()
        Screens.idle(20)
        assertTrue(frameTime > 0)
    }

    @Test
    fun exceptionHandlerDoesNothingOutsideSdk26And27() {
        val handler = AndroidExceptionHandler()
        // Adding the handler to an empty context and looking up the CoroutineExceptionHandler key
        // returns that same object.
        assertSame(handler, (EmptyCoroutineContext + handler)[CoroutineExceptionHandler])
        var reported: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> reported = e }
        handler.handleException(EmptyCoroutineContext, IllegalStateException())
        // The default uncaught handler installed above must not be reached.
        assertEquals(null, reported)
    }

    @Test
    fun taskRunnableHandsFontAndLocationOn() {
        var font: Typeface? = null
        // Code 0 passes the typeface to onFontRetrieved and code 1 passes the location to the
        // Consumer, each as the same instance.
        app.task.DispatchRunnable(0, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) {
                font = typeface
            }

            override fun onFontRetrievalFailed(reason: Int) = Unit
        }, Typeface.MONOSPACE).run()
        assertSame(Typeface.MONOSPACE, font)
        val location = Location("gps")
        var got: Location? = null
        app.task.DispatchRunnable(1, Consumer<Location?> { got = it }, location).run()
        assertSame(location, got)
    }
}
