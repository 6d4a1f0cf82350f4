/*
 * Bundles every input for building a text layout. init checks that start..end lies within text and
 * that maxLines, width, ellipsizedWidth and lineSpacingMultiplier are not negative, and require
 * throws IllegalArgumentException otherwise.
 */
package app.text

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

class LayoutParams(
    val text: CharSequence,

    val start: Int,

    val end: Int,

    val paint: TextPaint,

    val width: Int,

    val textDir: TextDirectionHeuristic,

    val alignment: Layout.Alignment,

    val maxLines: Int,

    val ellipsize: TextUtils.TruncateAt?,

    val ellipsizedWidth: Int,

    val lineSpacingMultiplier: Float,

    val lineSpacingAdd: Float,

    val justificationMode: Int,

    val includePad: Boolean,

    val useFallbackLineSpacing: Boolean,

    val hyphenationFrequency: Int,

    val breakStrategy: Int,

    val leftIndents: IntArray?,

    val rightIndents: IntArray?
) {
    init {
        // start may equal end, giving an empty range. For example, start 2 and end 5 on a
        // 4-character text fail the next check.
        require(start in 0..end)
        require(end in 0..text.length)
        require(maxLines >= 0)
        require(width >= 0)
        require(ellipsizedWidth >= 0)
        require(lineSpacingMultiplier >= 0)
    }

}
