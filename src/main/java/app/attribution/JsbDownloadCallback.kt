package app.attribution

import app.bridge.JsbBridge2
import app.download.FileCommand
import app.zip.ZipExtractor

class JsbDownloadCallback(private val bridge: JsbBridge2, private val request: FileCommand) :
    ZipExtractor.ExtractListener {
    /**
     * Extraction progress is not reported.
     */
    override fun onProgress(current: Long, total: Long) {}
    override fun onSuccess() {
        // Throws if the request has no args.
        bridge.onResult(request.args!!.id, true)
    }

    override fun onFailure() {
        bridge.onResult(request.args!!.id, false)
    }
}
