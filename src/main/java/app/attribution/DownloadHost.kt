package app.attribution

import app.bridge.JsbResultBridge
import app.download.DownloadTaskInfo
import app.download.ZipTask
import com.dalsania.box.AppActivity

/**
 * Holds the running download tasks by id and the bridges their events go through.
 */
class DownloadHost {
    val tasks = HashMap<String, DownloadTaskInfo>()
    var taskBridge: JsbResultBridge? = null
    var eventBridge: JsbResultBridge? = null

    /**
     * Sends the result of a decompress request to script as a ZipTask.
     */
    class UnzipListener : JsbResultBridge {
        override fun onResult(id: String?, success: Boolean) {
            val task = ZipTask()
            task.args.id = id
            task.args.status = if (success) "success" else "fail"
            AppActivity.sendToJs(task)
        }
    }
}
