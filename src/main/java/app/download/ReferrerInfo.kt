/*
 * Carries referrer arguments. Each ReferrerArgs records its updateTimestamp at the moment it is
 * constructed.
 */
package app.download

class ReferrerInfo : BaseCommand() {
    var args: ReferrerArgs? = null

    class ReferrerArgs {
        var vestId = ""
        var channelId = ""
        var domain = ""
        var code = ""
        var installReferrer = ""
        var updateTimestamp = System.currentTimeMillis()
    }
}
