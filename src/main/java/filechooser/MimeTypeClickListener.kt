/*
 * Handles a content-type option in the file-chooser sheet. It closes the sheet and opens the
 * system content picker, filtered by a main type and an optional MIME list, with request code 3.
 */
package filechooser

import android.content.Intent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.concurrent.atomic.AtomicBoolean

class MimeTypeClickListener(
    private val fileChoosing:AtomicBoolean,
    private val bottomSheet:BottomSheetDialog,
    private val owner:WebViewFragment,
    private val mainType:String,
    private val mimeTypes:Array<String>?,
    private val allowMultiple:Boolean
): View.OnClickListener{
    override fun onClick(view: View?) {
        fileChoosing.set(true)
        bottomSheet.cancel()
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        pickIntent.type = mainType
        mimeTypes?.let {
            // An empty MIME array is skipped, so the picker filters by mainType alone.
            if (mimeTypes.isNotEmpty()) {
                pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
        }
        if(allowMultiple){
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        try {
            owner.startActivityForResult(pickIntent, 3)
        } catch (e: Exception) {
            e.printStackTrace()
            owner.filePathCallback?.onReceiveValue(null)
        }
    }
}
