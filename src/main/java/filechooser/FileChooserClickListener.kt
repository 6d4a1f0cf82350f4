/*
 * Handles the camera option of the file-chooser bottom sheet. It closes the sheet, points the
 * capture intent's output at a new image file shared through a FileProvider with a fixed
 * authority, and starts the capture activity with request code 1.
 */
package filechooser

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class FileChooserClickListener(
    private val captureIntent:Intent,
    private val bottomSheet:BottomSheetDialog,
    private val owner:WebViewFragment,
    private val fileChoosing:AtomicBoolean
):View.OnClickListener{
    override fun onClick(view: View?) {
        // The flag is raised before cancel(), so it is already set when the sheet closes.
        fileChoosing.set(true)
        bottomSheet.cancel()
        try{
            captureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    owner.activity,
                    "gd.ymir.favd.fileProvider",
                    owner.createImageFile()
                )
            )
        }catch (e:IOException){
            Toast.makeText(owner.activity,e.message,Toast.LENGTH_SHORT).show()
            e.printStackTrace()
            // If the file cannot be created, the pending WebView callback receives null, which
            // answers the page's chooser request.
            owner.filePathCallback?.onReceiveValue(null)
            return
        }
        owner.startActivityForResult(
            captureIntent,
            1
        )
    }
}
