/*
 * A command preset to the Zip class and the decompress function, whose args start out as an empty
 * ZipArgs.
 */
package app.download

class ZipTask() : BaseCommand() {
    init {
        mClass = "Zip"
        function = "decompress"
    }

    var args: ZipArgs = ZipArgs()

    class ZipArgs {
        var id: String? = null
        var status: String? = null
    }
}
