/*
 * Handles the generic pick-file option. It flags that choosing has started, closes the bottom
 * sheet and launches the caller-supplied intent with request code 2.
 */
package filechooser

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 弹出文件选择对话框，以便选择文件
 */
class PickFileClickListener(
    private val pickIntent:Intent,
    private val bottomSheet:BottomSheetDialog,
    private val owner:WebViewFragment,
    private val fileChoosing:AtomicBoolean
):View.OnClickListener{
    override fun onClick(view: View?) {
        fileChoosing.set(true)
        bottomSheet.cancel()
        owner.startActivityForResult(
            pickIntent,
            2
        )
    }
}
