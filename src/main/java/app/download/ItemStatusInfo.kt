/*
 * Holds an item-status command. copy duplicates the class name, function, state and status into a
 * fresh ItemStatusArgs, and it needs args to be non-null.
 */
package app.download

class ItemStatusInfo : BaseCommand() {
    var args: ItemStatusArgs? = null
    fun copy(): ItemStatusInfo {
        val itemStatusInfo = ItemStatusInfo()
        itemStatusInfo.mClass = mClass
        itemStatusInfo.function = function
        itemStatusInfo.args = ItemStatusArgs()
        itemStatusInfo.args!!.state = args!!.state
        itemStatusInfo.args!!.status = args!!.status
        return itemStatusInfo
    }

    class ItemStatusArgs {
        var state: Int = 0
        var status: Int = 0
    }
}
