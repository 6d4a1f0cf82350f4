package app.download.listener

/**
 * End of a file download.
 */
interface DownloadListener {
    fun onDownloadFailed(url: String, fileName: String)
    fun onDownloadComplete(url: String, fileName: String)
}
