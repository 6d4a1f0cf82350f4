package app.download.listener

/**
 * Progress of a download task, by task id.
 */
interface DownloadTaskListener {
    fun onProgress(size: Int, id: String)
    fun onStopped(id: String)
    fun onComplete(id: String)
    fun onFailed(id: String)
}
