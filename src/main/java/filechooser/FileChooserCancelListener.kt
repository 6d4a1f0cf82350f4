/*
 * Answers the fragment's pending file callback with null when the chooser sheet is cancelled, but
 * only while the shared flag is still false.
 */
package filechooser

import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicBoolean

class FileChooserCancelListener(
    private val fileChoosing:AtomicBoolean,
    private val webViewFragment: WebViewFragment
) : DialogInterface.OnCancelListener{
    override fun onCancel(dialog: DialogInterface) {
        if(!fileChoosing.get()){
            webViewFragment.filePathCallback?.onReceiveValue(null)
        }
    }
}
