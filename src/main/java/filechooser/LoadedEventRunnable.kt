/*
 * When a callback is present, sends a Webview eventListener command carrying a loaded event to
 * JavaScript, then dismisses the host's bottom sheet.
 */
package filechooser

import com.dalsania.box.AppActivity

import app.download.EventCommand

import ui.BrowserSheet.WebViewHost

class LoadedEventRunnable(
    private val owner:WebViewFragment,
    url:String?
):Runnable{
    override fun run() {
        owner.callback?.let {
            // This throws ClassCastException if the callback is not a WebViewHost.
            it as WebViewHost
            val cmd = EventCommand()
            cmd.setMClass("Webview")
            cmd.function = "eventListener"
            val args = EventCommand.EventArgs()
            args.setEvent("loaded");
            cmd.args = args
            AppActivity.sendToJs(cmd)
            it.owner.bottomSheet.dismiss()
        }
    }
}
