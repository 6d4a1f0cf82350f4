/*
 * Builds a Typeface from the file descriptor wrapped by a ParcelFileDescriptor, using
 * Typeface.Builder. It keeps that API 26 call isolated in its own object.
 */
package graphics.typeface

import android.graphics.Typeface
import android.graphics.Typeface.Builder
import android.os.ParcelFileDescriptor
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(26)
internal object TypefaceApi26 {
    @DoNotInline
    @RequiresApi(26)
    fun createTypeface(fileDescriptor: ParcelFileDescriptor): Typeface {
        return Builder(fileDescriptor.fileDescriptor).build()
    }
}
