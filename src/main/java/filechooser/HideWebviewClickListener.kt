/*
 * Asks the JavaScript side to hide the web view by sending a Webview/hide command, but only when
 * the owning fragment has a callback set.
 */
package filechooser

import android.view.View

import com.dalsania.box.AppActivity

import app.download.IdCommand

/**
 * 点击hide隐藏webview
 */
class HideWebviewClickListener(private val owner: WebViewFragment):View.OnClickListener{
    override fun onClick(v: View?) {
        if (owner.callback!=null){
            val cmd = IdCommand()
            cmd.setMClass("Webview")
            cmd.function = "hide"
            AppActivity.sendToJs(cmd)
        }
    }
}
