/*
 * Turns download-complete and download-failed callbacks into ItemStatusInfo messages with class
 * "DownloadFile" and function "eventListener", and sends them through AppActivity.sendToJs. Both
 * set state 4 and differ only in status, which is 200 on completion and 0 on failure. Nothing is
 * sent while host.eventBridge is null, and the url and file name are not included.
 */
package app.attribution

import app.download.ItemStatusInfo.ItemStatusArgs
import app.download.ItemStatusInfo
import app.download.listener.DownloadListener
import com.dalsania.box.AppActivity

class DownloadListenerAdapter(private val host: DownloadHost) : DownloadListener {
    override fun onDownloadFailed(url: String, fileName: String) {
        if (host.eventBridge != null) {
            val fileInfo = ItemStatusInfo()
            fileInfo.mClass = "DownloadFile"
            fileInfo.function = "eventListener"
            fileInfo.args = ItemStatusArgs()
            fileInfo.args!!.state = 4
            fileInfo.args!!.status = 0
            AppActivity.sendToJs(fileInfo)
        }
    }

    override fun onDownloadComplete(url: String, fileName: String) {
        if (host.eventBridge != null) {
            val fileInfo = ItemStatusInfo()
            fileInfo.mClass = "DownloadFile"
            fileInfo.function = "eventListener"
            fileInfo.args = ItemStatusArgs()
            fileInfo.args!!.state = 4
            fileInfo.args!!.status = 200
            AppActivity.sendToJs(fileInfo)
        }
    }
}
