/*
 * Holds a download command and its arguments. copy gives the new instance its own DownloadArgs, so
 * later changes to the copy's args leave the original untouched.
 */
package app.download

class DownloadTaskInfo : BaseCommand() {
    var args: DownloadArgs? = null
    fun copy(): DownloadTaskInfo {
        val downloadTaskInfo = DownloadTaskInfo()
        downloadTaskInfo.mClass = this.mClass
        downloadTaskInfo.function = this.function
        downloadTaskInfo.args = DownloadArgs()
        // args must be set on the source instance; if it is null, this throws.
        downloadTaskInfo.args!!.id = this.args!!.id
        downloadTaskInfo.args!!.state = this.args!!.state
        downloadTaskInfo.args!!.status = this.args!!.status
        downloadTaskInfo.args!!.downloadedSize = this.args!!.downloadedSize
        return downloadTaskInfo
    }

    class DownloadArgs {
        var state: Int = 0
        var id: String? = null
        var status: Int = 0
        var downloadedSize = 0
    }
}
