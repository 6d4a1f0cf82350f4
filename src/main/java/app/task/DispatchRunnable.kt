/*
 * Runs one of three deferred actions chosen by dispatchKind: handing a retrieved font to a font
 * callback, passing a location to a consumer, or unzipping a downloaded file. Each branch casts
 * target and payload to the types its kind expects, so a mismatched pair throws ClassCastException
 * only when run() executes.
 */
package app.task

import android.graphics.Typeface
import android.location.Location
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Consumer
import app.zip.ZipExtractor
import app.attribution.DownloadHost
import app.attribution.JsbDownloadCallback
import app.download.FileCommand

/**
 * A Runnable shared by several call sites. [dispatchKind] selects the call site;
 * [target] and [payload] are the values it captured.
 */
class DispatchRunnable(
    val dispatchKind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (dispatchKind) {
            0 -> {
                val callback = target as ResourcesCompat.FontCallback
                // A null payload passes this nullable cast but makes the !! on the next line throw
                // NullPointerException.
                val data = payload as Typeface?
                callback.onFontRetrieved(data!!)
            }
            1 -> {
                val consumer = target as Consumer<Location?>
                val value = payload as Location?
                consumer.accept(value)
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unknown kind is treated as an unzip
                // request.
                val command = target as FileCommand
                val listener = payload as DownloadHost.UnzipListener
                // args, fileName and targetPath must all be non-null; any null throws
                // NullPointerException before extraction starts.
                val args = command.args!!
                val source = args.fileName!!
                val dest = args.targetPath!!
                // The listener and command are wrapped together as the callback given to
                // ZipExtractor.
                val callback = JsbDownloadCallback(listener, command)
                ZipExtractor.extract(source, dest, callback)
            }
        }
    }
}
