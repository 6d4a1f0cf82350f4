/*
 * Reads the first clipboard item 16 ms after being called and, if its text splits on "&" into a
 * first part equal to MyApplication.clipboardKey, stores the second part in MainActivity.vestId.
 * ClipboardUpdateCoroutine runs that function as a suspend lambda and ignores both its scope and
 * its completion.
 */
package app.attribution

import android.content.ClipboardManager
import android.content.Context
import com.dalsania.box.MainActivity
import com.dalsania.box.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun checkClipboardUpdate(activity: MainActivity) {
    delay(16)
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (clipboard.hasPrimaryClip() &&
        clipboard.primaryClip != null &&
        clipboard.primaryClip!!.itemCount > 0 &&
        clipboard.primaryClip!!.getItemAt(0).text != null
    ) {
        try {
            // Trailing empty pieces are dropped, so "key&" yields one element and is skipped,
            // while "key&abc&x" yields three and only "abc" is kept.
            val array =
                clipboard.primaryClip!!.getItemAt(0).text.toString()
                    .split("&".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            if (array.size > 1) {
                if (MyApplication.clipboardKey == array[0]) {
                    MainActivity.vestId = array[1]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Posted whether or not an id matched or parsing threw.
    activity.countLiveData.postValue(1)
}

/**
 * The launch block of MainActivity's clipboard check: runs [checkClipboardUpdate] for [activity].
 */
class ClipboardUpdateCoroutine(
    private val activity: MainActivity,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkClipboardUpdate(activity)
    }
}
