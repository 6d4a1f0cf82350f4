/*
 * Builds a StaticLayout from LayoutParams with StaticLayout.Builder, which needs API 23, and
 * copies each field across. Justification and fallback line spacing are added only on versions
 * that support them.
 */
package app.text

import android.os.Build
import android.text.StaticLayout
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.M)
class StaticLayoutFactory : LayoutFactory {
    override fun create(params: LayoutParams): StaticLayout {
        // setLineSpacing below takes the extra spacing first and the multiplier second.
        val builder = StaticLayout.Builder
            .obtain(params.text, params.start, params.end, params.paint, params.width)
            .setTextDirection(params.textDir)
            .setAlignment(params.alignment)
            .setMaxLines(params.maxLines)
            .setEllipsize(params.ellipsize)
            .setEllipsizedWidth(params.ellipsizedWidth)
            .setLineSpacing(params.lineSpacingAdd, params.lineSpacingMultiplier)
            .setIncludePad(params.includePad)
            .setHyphenationFrequency(params.hyphenationFrequency)
            .setBreakStrategy(params.breakStrategy)
            .setIndents(params.leftIndents, params.rightIndents)

        // On API 23–25 justificationMode is dropped and below 28 useFallbackLineSpacing is
        // dropped, leaving the builder's defaults in place.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(params.justificationMode)
        }
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setUseLineSpacingFromFallbacks(params.useFallbackLineSpacing)
        }
        return builder.build()
    }
}
