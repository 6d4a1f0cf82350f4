/*
 * Reports the result of a zip extraction to the bridge as true or false under the request's id,
 * and ignores progress updates.
 */
package app.attribution

import app.bridge.JsbResultBridge
import app.download.FileCommand
import app.zip.ZipExtractor

class JsbDownloadCallback(private val bridge: JsbResultBridge, private val request: FileCommand) :
    ZipExtractor.ExtractListener {
    override fun onProgress(current: Long, total: Long) {}
    override fun onSuccess() {
        bridge.onResult(request.args!!.id, true)
    }

    override fun onFailure() {
        bridge.onResult(request.args!!.id, false)
    }
}
