package app.attribution

import app.download.listener.DownloadTaskListener
import com.dalsania.box.AppActivity

class DownloadEventDispatcher(private val host: DownloadHost) : DownloadTaskListener {
    /**
     * An id missing from tasks sends nothing. The args!! calls throw if the stored entry has no
     * args.
     */
    override fun onProgress(size: Int, id: String) {
        val itemStatusInfo = host.tasks[id]?.copy()
        itemStatusInfo?.let {
            it.args!!.downloadedSize = size
            // State 3 is in progress; 5 is stopped; 4 is finished with status 200 or 0, matching
            // DownloadListenerAdapter.
            it.args!!.state = 3
            // fails when no task bridge is attached
            host.taskBridge!!
            AppActivity.sendToJs(it)
        }
    }

    override fun onStopped(id: String) {
        val itemStatusInfo = host.tasks[id]?.copy()
        itemStatusInfo?.let {
            it.args!!.state = 5
            // fails when no task bridge is attached
            host.taskBridge!!
            AppActivity.sendToJs(it)
        }
    }

    override fun onComplete(id: String) {
        val itemStatusInfo = host.tasks[id]?.copy()
        itemStatusInfo?.let {
            it.args!!.state = 4
            it.args!!.status = 200
            // fails when no task bridge is attached
            host.taskBridge!!
            AppActivity.sendToJs(it)
        }
    }

    override fun onFailed(id: String) {
        val itemStatusInfo = host.tasks[id]?.copy()
        itemStatusInfo?.let {
            it.args!!.state = 4
            it.args!!.status = 0
            // fails when no task bridge is attached
            host.taskBridge!!
            AppActivity.sendToJs(it)
        }
    }
}
