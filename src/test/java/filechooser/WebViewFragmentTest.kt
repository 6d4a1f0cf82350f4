/*
 * Adds WebViewFragment to a live AppActivity and exercises it through its web view. It covers the
 * arguments that set URL, background and close button, the scripts run on page start and on
 * removal, and page messages that reach script through the host callback. It also covers the file
 * chooser sheet, whose results return through the activity's onActivityResult, and full-screen
 * custom views. answers collects every value the file callback receives, so its last entry is the
 * newest answer.
 */
package filechooser

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import com.dalsania.box.AppActivity
import com.dalsania.box.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.BrowserSheet
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    private val answers = mutableListOf<List<Uri>?>()
    /**
     * A null answer is stored as null, and any other as a list of its Uris.
     */
    private val answer = ValueCallback<Array<Uri>> { answers += it?.toList() }

    /**
     * commitNow builds the fragment's view before returning, so webView and titleView can be read
     * at once. Setting webviewFragment is what lets the activity's showWebviewFragment and
     * onActivityResult reach this fragment.
     */
    private fun add(path: String, background: String, closeButton: Boolean, hidden: Boolean = false): WebViewFragment {
        val fragment = WebViewFragment()
        fragment.arguments = Bundle().apply {
            putString("key_game_file_path", path)
            putString("key_web_view_background", background)
            putBoolean("key_show_close_btn", closeButton)
        }
        val transaction = activity.fragmentManager.beginTransaction().add(activity.fragmentLayoutId, fragment)
        // Starting hidden lets a test see the show event that is sent when the activity reveals
        // the fragment.
        if (hidden) transaction.hide(fragment)
        transaction.commitNow()
        activity.webviewFragment = fragment
        return fragment
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Finds the first TextView whose text equals the given text; on failure the error lists every
     * text under root.
     */
    private fun button(root: View, text: String) =
        views(root).firstOrNull { it is TextView && it.text == text } ?: error("no $text in " + views(root).filterIsInstance<TextView>().map { it.text })

    /**
     * Only mode and accept types vary here; mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE.
     */
    private fun params(vararg types: String, mode: Int = 0) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = mode
        override fun getAcceptTypes() = arrayOf(*types)
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent()
    }

    /**
     * Registers a made-up handler so the package manager resolves this intent, which the sheet
     * needs before it offers the matching choice.
     */
    private fun resolves(intent: Intent) {
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "picker"; name = "Picker" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(intent, info)
    }

    @Test
    @Config(shadows = [DebugSwitchWebView::class])
    fun argumentsScriptAndLifecycle() {
        val fragment = add("https://game.favd.local/index.html", "#ff0000", true)
        val webView = fragment.webView!!
        // the app isn't debuggable, so its pages can't be inspected from outside
        assertEquals(false, DebugSwitchWebView.debugging)
        assertEquals("https://game.favd.local/index.html", shadowOf(webView).lastLoadedUrl)
        // #ff0000 is parsed with full alpha, giving 0xffff0000.
        assertEquals(0xffff0000.toInt(), shadowOf(webView).backgroundColor)
        // With the close button on, the bar holding the title view is shown.
        assertEquals(View.VISIBLE, (fragment.titleView.parent as View).visibility)
        assertTrue(webView.settings.javaScriptEnabled)
        webView.webViewClient.onPageStarted(webView, "https://game.favd.local/index.html", null)
        // onPageStarted injects the script held in webView.plus.
        assertEquals(webView.plus, shadowOf(webView).lastEvaluatedJavascript)
        activity.fragmentManager.beginTransaction().remove(fragment).commitNow()
        // Removing the fragment runs script that dispatches a pause event to the page.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("new Event('pause')"))

        val plain = add("", "not a colour", false)
        assertNull(shadowOf(plain.webView!!).lastLoadedUrl)
        // An empty path loads nothing, and a colour that can't be parsed leaves the background at
        // 0.
        assertEquals(0, shadowOf(plain.webView!!).backgroundColor)
        assertEquals(View.GONE, (plain.titleView.parent as View).visibility)
    }

    @Test
    fun showEventOnceJsToNativeCloseAndLoaded() {
        val fragment = add("", "", true, hidden = true)
        activity.showWebviewFragment()
        Screens.idle()
        // A second call after the first has gone through sends no second show event.
        activity.showWebviewFragment()
        assertEquals(1, Screens.script().count { it.contains("\"event\":\"show\"") })

        // With no callback set, neither the page message nor the X button reaches script.
        fragment.webView!!.JsBridge().JsToNative("{\"class\":\"Storage\",\"function\":\"setItem\"}")
        button(fragment.view!!, "X").performClick()
        assertFalse(Screens.script().any { it.contains("Storage") || it.contains("hide") })

        // The host wraps a shown BrowserSheet, and from here on page messages and the close both
        // go to script.
        val sheet = BrowserSheet(activity).apply { bottomSheet.show() }
        fragment.callback = BrowserSheet.WebViewHost(sheet)
        fragment.webView!!.JsBridge().JsToNative("{\"class\":\"Storage\",\"function\":\"setItem\"}")
        button(fragment.view!!, "X").performClick()
        // The loaded event is held back until 16 ms of looper time pass.
        fragment.webView!!.webViewClient.onPageCommitVisible(fragment.webView, "https://game.favd.local/")
        assertFalse(Screens.script().any { it.contains("loaded") })
        Screens.idle(16)
        // drop(1) leaves out the single earlier message, leaving the page message, the hide from X
        // and the delayed loaded event, in that order.
        assertEquals(listOf(
            "{\"class\":\"Storage\",\"function\":\"setItem\"}",
            "{\"function\":\"hide\",\"class\":\"Webview\"}",
            "{\"args\":{\"event\":\"loaded\"},\"function\":\"eventListener\",\"class\":\"Webview\"}"),
            Screens.sent().drop(1))
        // Pressing X also dismissed the sheet.
        assertFalse(sheet.bottomSheet.isShowing)
    }

    @Test
    fun fileChooserSheetAndResults() {
        val fragment = add("", "", false)
        val chrome = fragment.webView!!.webChromeClient!!
        // no app for the pick intent: null at once, no sheet
        chrome.onShowFileChooser(fragment.webView, answer, params("image/png"))
        assertEquals(listOf(null), answers)
        assertNull(ShadowDialog.getLatestDialog())

        resolves(Intent(Intent.ACTION_PICK).setType("image/*"))
        resolves(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        chrome.onShowFileChooser(fragment.webView, answer, params("image/png", "image/jpeg", mode = 1))
        var sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // With both intents resolvable and image types accepted, all three choices are visible.
        assertEquals(listOf("Camera", "Photo", "File"), listOf("Camera", "Photo", "File").filter { button(sheet, it).visibility == View.VISIBLE })
        button(sheet, "Camera").performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture writes to a content Uri from the app's file provider under image/, and the
        // file behind it is kept as photoPath.
        assertTrue(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://gd.ymir.favd.fileProvider/image/"))
        // Request code 1 is the camera; with no data, the answer is the file at photoPath.
        activity.onActivityResult(1, Activity.RESULT_OK, null)
        assertEquals(listOf(Uri.fromFile(File(fragment.photoPath!!))), answers.last())

        chrome.onShowFileChooser(fragment.webView, answer, params("image/png", "image/jpeg", mode = 1))
        sheet = ShadowDialog.getLatestDialog().window!!.decorView
        button(sheet, "Photo").performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK to "image/*", pick.action to pick.type)
        // Mode 1 asks the picker to allow several images.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // Request code 2 is the photo pick, and its data Uri is the answer.
        activity.onActivityResult(2, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        assertEquals(listOf(Uri.parse("content://media/1")), answers.last())

        chrome.onShowFileChooser(fragment.webView, answer, params("text/plain", "application/pdf"))
        sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // For these non-image types, the first TextView with empty text is hidden.
        assertEquals(View.GONE, views(sheet).first { it is TextView && it.text.isEmpty() }.visibility)
        button(sheet, "File").performClick()
        val content = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "*/*", content.action to content.type)
        val files = Intent().setData(Uri.parse("content://f/1"))
        files.clipData = ClipData.newRawUri("", Uri.parse("content://f/2")).apply { addItem(ClipData.Item(Uri.parse("content://f/3"))) }
        activity.onActivityResult(3, Activity.RESULT_OK, files)
        // The answer lists the data Uri first, then each clip item in order.
        assertEquals(listOf("content://f/1", "content://f/2", "content://f/3").map(Uri::parse), answers.last())
        activity.onActivityResult(3, Activity.RESULT_CANCELED, null)
        // A cancelled result answers null.
        assertNull(answers.last())

        // no accept attribute, or extensions alone: any type is picked
        for (types in listOf(arrayOf(""), arrayOf(".png", ".pdf"))) {
            chrome.onShowFileChooser(fragment.webView, answer, params(*types))
            button(ShadowDialog.getLatestDialog().window!!.decorView, "File").performClick()
            assertEquals("*/*", shadowOf(activity).nextStartedActivityForResult.intent.type)
        }

        // cancelling the sheet answers null
        val before = answers.size
        chrome.onShowFileChooser(fragment.webView, answer, params("image/png", "image/jpeg"))
        ShadowDialog.getLatestDialog().cancel()
        Screens.idle()
        // Cancelling the sheet answers exactly once after the looper runs.
        assertEquals(before + 1, answers.size)
        assertNull(answers.last())
    }

    @Test
    fun customViewInAndOut() {
        val fragment = add("", "", false)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val video = View(activity)
        // Showing a custom view clears the forced landscape and puts the view into
        // customViewContainer.
        fragment.webView!!.webChromeClient!!.onShowCustomView(video, null)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(fragment.customViewContainer, video.parent)
        // Hiding it restores the orientation from before, hides the container and detaches the
        // view.
        fragment.webView!!.webChromeClient!!.onHideCustomView()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.GONE, fragment.customViewContainer!!.visibility)
        assertNull(video.parent)
    }
}
