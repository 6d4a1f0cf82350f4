/*
 * Spot-checks small pieces under Robolectric: Vector.dot, the random sources, TypefaceApi26 on a
 * font file, CocosEditBoxActivity helpers, and a runnable that records an answer and releases a
 * latch.
 */
package app.math

import android.os.ParcelFileDescriptor
import app.randomsource.RandomSource
import app.randomsource.StorageRandomSource
import app.zenbenex.ThreadLocalRandomSource
import com.cocos.lib.CocosEditBoxActivity
import com.cocos.lib.g_2
import com.cocos.lib.h_2
import com.cocos.lib.i_2
import graphics.typeface.TypefaceApi26
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun dotUsesThisVectorsLength() {
        val a = Vector(2).apply { values[0] = 1f; values[1] = 2f }
        val b = Vector(3).apply { values[0] = 3f; values[1] = 4f; values[2] = 5f }
        // dot walks this vector's length: a has 2 values, so the result is 1*3 + 2*4 = 11, while
        // b.dot(a) reads a third value that a lacks and throws.
        assertEquals(11f, a.dot(b))
        assertTrue(runCatching { b.dot(a) }.exceptionOrNull() is ArrayIndexOutOfBoundsException)
    }

    @Test
    fun randomSourcesGiveIntsPerThread() {
        assertTrue(RandomSource.Default is ThreadLocalRandomSource)
        // These calls only have to return without throwing.
        RandomSource.nextInt()
        RandomSource.nextIntCompat()
        val storage = StorageRandomSource()
        storage.nextInt()
        // createRandom returns the same Random on one thread and a different one on another.
        assertSame(storage.createRandom(), storage.createRandom())
        var other: java.util.Random? = null
        thread { other = storage.createRandom() }.join()
        assertNotSame(storage.createRandom(), other)
    }

    @Test
    fun typefaceFromFontFile() {
        // The test depends on this font file being present on the machine.
        val font = File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")
        ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY).use {
            assertNotNull(TypefaceApi26.createTypeface(it))
        }
    }

    @Test
    fun editBoxListenersHideByTheirFlags() {
        val activity = Robolectric.buildActivity(CocosEditBoxActivity::class.java).setup().get()
        val box = CocosEditBoxActivity.h_2(activity, activity).apply { d = true; i = 2000 }
        // The test expects this editor action to leave the activity running.
        g_2(box).onEditorAction(null, 0, null)
        assertFalse(activity.isFinishing)
        // the keyboard covers more than a quarter of i, then falls back
        box.layout(0, 0, 100, 2000)
        h_2(box).onGlobalLayout()
        assertTrue(box.h && !activity.isFinishing)
        // Shrinking the layout by 1500 makes the test expect h false and the activity finishing.
        box.layout(0, 0, 100, box.rootView.height - 1500)
        h_2(box).onGlobalLayout()
        assertTrue(!box.h && activity.isFinishing)

        val answer = BooleanArray(1)
        val latch = CountDownLatch(1)
        // Run synchronously, it sets answer[0] and counts the latch down to zero.
        i_2(latch, answer, 0, "https://game.favd.local/").run()
        assertTrue(answer[0] && latch.count == 0L)
    }
}
