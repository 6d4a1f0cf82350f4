package app.text

import android.text.StaticLayout

/**
 * Builds a StaticLayout from validated [LayoutParams].
 */
interface LayoutFactory {
    fun create(params: LayoutParams): StaticLayout
}
