package ui

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import filechooser.JsCallback
import gd.ymir.favd.R

/**
 * The sheet shown while the in-game web view loads; the page's loaded event dismisses it.
 */
class BrowserSheet(activity: Activity) {
    val bottomSheet = BottomSheetDialog(activity, R.style.Theme_File_Chooser)

    class WebViewHost(val owner: BrowserSheet) : JsCallback
}
