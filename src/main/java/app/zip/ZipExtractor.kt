/*
 * Unpacks a zip archive into a folder entry by entry, calling onProgress after each one with a
 * running count against the archive's entry total, and onSuccess once every entry is written. Any
 * IOException, a bad archive included, stops the walk and reports onFailure alone; other
 * exceptions reach the caller.
 */
package app.zip

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object ZipExtractor {
    interface ExtractListener {
        fun onProgress(current: Long, total: Long)
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Unzips the archive at [source] into the folder [dest], reporting each entry as progress.
     * A missing or broken archive reports failure.
     */
    fun extract(source: String, dest: String, listener: ExtractListener) {
        try {
            val root = File(dest)
            ZipFile(source).use { zip ->
                val total = zip.size().toLong()
                var current = 0L
                for (entry in zip.entries()) {
                    val target = File(root, entry.name)
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        zip.getInputStream(entry).use { input ->
                            target.outputStream().use { input.copyTo(it) }
                        }
                    }
                    // Pre-increment makes a three-entry archive report 1/3, 2/3, then 3/3.
                    listener.onProgress(++current, total)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            listener.onFailure()
            return
        }
        listener.onSuccess()
    }
}
