/*
 * Lays out text with native graphics under Robolectric. One test checks what a_2 builds under
 * various settings, and the other checks StaticLayoutFactory's output and LayoutParams' argument
 * checks.
 */
package app.text

import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import com.google.android.material.internal.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextLayoutTest {
    private val paint = TextPaint()

    @Test
    fun materialBuilderLaysOutByItsRules() {
        assertEquals("Hello world", a_2("Hello world", paint, 200).a().text.toString())
        val single = a_2("Hello wonderful world of text", paint, 30).apply { f = 1; l = TextUtils.TruncateAt.END }.a()
        // The test expects these settings to shorten the 29-character text and insert an ellipsis.
        assertTrue(single.text.toString(), single.text.length < 29 && single.text.contains("…"))
        // The test expects the right-to-left text to get ALIGN_OPPOSITE only when f = 1 is added;
        // k_2 alone leaves ALIGN_NORMAL.
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, a_2("שלום", paint, 100).apply { k_2 = true; f = 1 }.a().alignment)
        assertEquals(Layout.Alignment.ALIGN_NORMAL, a_2("שלום", paint, 100).apply { k_2 = true }.a().alignment)
        val spaced = a_2("a\nb", paint, 100).apply { g = 2f; h = 1.5f }.a()
        assertEquals(2f to 1.5f, spaced.spacingAdd to spaced.spacingMultiplier)
        // A negative width comes out as 0, and setting a to null gives empty text.
        assertEquals(0, a_2("abc", paint, -5).a().width)
        assertEquals("", a_2("x", paint, 10).apply { a = null }.a().text.toString())
    }

    /**
     * Each argument defaults to a valid value, so a test can break just one; end defaults to the
     * text's length.
     */
    private fun params(
        text: String = "Hello world", start: Int = 0, end: Int = text.length, width: Int = 100,
        maxLines: Int = Int.MAX_VALUE, multiplier: Float = 1f
    ) = LayoutParams(
        text, start, end, paint, width, TextDirectionHeuristics.LTR, Layout.Alignment.ALIGN_CENTER, maxLines,
        TextUtils.TruncateAt.END, width, multiplier, 0f, 0, false, true, 0, 0, null, null
    )

    @Test
    fun factoryBuildsWhatParamsAskAndParamsRefuseBadValues() {
        val layout = StaticLayoutFactory().create(params(start = 6, width = 80))
        // layout.text is the whole string, so its 6 to 11 slice is world.
        assertEquals("world", layout.text.subSequence(6, 11).toString())
        assertEquals(80 to Layout.Alignment.ALIGN_CENTER, layout.width to layout.alignment)
        for (bad in listOf<() -> Unit>(
            { params(start = 5, end = 4) }, { params(end = 12) }, { params(maxLines = -1) },
            { params(width = -1) }, { params(multiplier = -0.5f) })) {
            // Start after end, end past the 11 characters, and a negative maxLines, width or
            // multiplier must each throw IllegalArgumentException.
            assertTrue(runCatching(bad).exceptionOrNull() is IllegalArgumentException)
        }
    }
}
