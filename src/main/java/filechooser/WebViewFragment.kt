/*
 * Hosts a JsWebView in a fragment, under an optional title and close bar and beneath an overlay
 * for full-screen custom views, and answers the page's file input requests. Arguments read in
 * onCreate shape the view tree built in onCreateView, and onViewCreated attaches a layout listener
 * that onDestroy removes. When the page asks for files, onShowFileChooser stores filePathCallback
 * and openFileChooser shows a bottom sheet of camera, picker and file options. The launched
 * activity's result returns through onActivityResult, which hands URIs or null to that stored
 * callback. If the sheet is cancelled first, FileChooserCancelListener answers null instead.
 */
package filechooser

import android.app.Activity.RESULT_OK
import android.app.Fragment
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalsania.box.AppActivity

import gd.ymir.favd.R

import util.DensityUtil

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Most steps dereference activity with !!, so the fragment must be attached to an activity while
 * views are built, the keyboard listener runs and the chooser opens.
 */
class WebViewFragment : Fragment() {

    //game file url
    var gameFilePath: String? = null

    //WebView background color
    var backgroundColor: String? = null

    //show WebView close btn
    var showCloseButton = false

    /**
     * This is the root view returned by onCreateView; it is lateinit, so reading it before
     * onCreateView throws.
     */
    lateinit var webViewLayout: FrameLayout

    //Title
    lateinit var titleView: TextView

    //Fullscreen Layout
    var customViewContainer: FrameLayout? = null

    /**
     * The webview contained in the current activity
     */
    var webView: JsWebView? = null

    /**
     * Must be set for messages from js to be passed on to native
     */
    var callback: JsCallback? = null

    /**
     * The corresponding callback of js operate the selection file on the page
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set by createImageFile and read back with !! when request code 1 returns, so a camera result
     * arriving before any image file was created throws.
     */
    var photoPath: String? = null

    /**
     * Both are set in onViewCreated; the layout listener reads rootView, and onDestroy uses the
     * observer to unregister that listener.
     */
    var rootView: View? = null

    var viewTreeObserver: ViewTreeObserver? = null

    /**
     * Runs on every layout pass and pads the root view so that content stays inside the part of
     * the window left visible by the soft keyboard.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            rootView?.let {
                val r = Rect()
                it.getWindowVisibleDisplayFrame(r)
                val screenHeight = it.height

                // For a view 2000 px tall, the threshold is 1500; a visible frame 1200 px tall
                // with bottom 1200 counts as the keyboard being up and gives a bottom padding of
                // 2000 - 1200 = 800.
                if (r.height() < screenHeight * 0.75f) {
                    // 可见区域不足全屏高度75%，视为键盘弹起
                    it.setPadding(r.left, r.top, it.width - r.right, screenHeight - r.bottom)
                } else {
                    // 键盘收起时，恢复全屏
                    val decorView = activity!!.window.decorView
                    // Re-applies the immersive full-screen flags, because showing the keyboard can
                    // bring the system bars back.
                    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
                    // Clears any padding left from the keyboard case.
                    it.setPadding(0, 0, 0, 0)
                }
            }
        }

    }

    /**
     * Holds the activity orientation from before a custom view was shown, so onHideCustomView can
     * restore it.
     */
    var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * Creates an empty JPEG file under the cache's image folder and records its path in photoPath
     * for the camera result. createTempFile adds a unique part to the name, so two calls within
     * the same second still get different files.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // mkdirs is attempted only when the folder is missing; its result is not checked, so a
        // failure surfaces as an IOException from createTempFile.
        val storageDir = File(activity!!.cacheDir.absolutePath + "/image")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val imageFile = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        photoPath = imageFile.absolutePath
        return imageFile
    }

    /**
     * Passes the result of the camera, picker or file chooser to the page's file callback
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Camera result: the captured image is expected at photoPath, so the page gets that
            // file's URI, or null when the capture was not confirmed.
            1 -> {
                if (resultCode == RESULT_OK) {
                    filePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(File(photoPath!!))))
                } else {
                    // Null is still delivered, so the page's file input is answered even when
                    // nothing was chosen.
                    filePathCallback?.onReceiveValue(null)
                }
            }
            // Single pick: only data.data is used, and any clipData items are ignored here.
            2 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        filePathCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        filePathCallback?.onReceiveValue(null)
                    }
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
            }
            3 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // Both the single data URI and every clipData item are collected, a clipData item
                    // equal to the data URI once. An empty list is reported as null rather than as an
                    // empty array.
                    val uriList = ArrayList<Uri>()
                    val uri = data.data
                    if (uri != null) {
                        uriList.add(uri)
                    }
                    val clipData = data.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i).uri
                            if (item != uri) {
                                uriList.add(item)
                            }
                        }
                    }
                    if (uriList.isEmpty()) {
                        filePathCallback?.onReceiveValue(null)
                    } else {
                        filePathCallback?.onReceiveValue(uriList.toTypedArray())
                    }
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the path and colour null and showCloseButton false.
        arguments?.let { args ->
            gameFilePath = args.getString("key_game_file_path")
            backgroundColor = args.getString("key_web_view_background")
            showCloseButton = args.getBoolean("key_show_close_btn")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds a white FrameLayout root holding a vertical column, with the custom-view overlay
        // stacked above that column as a later child.
        webViewLayout = FrameLayout(activity!!).apply {
            setBackgroundColor(Color.parseColor("#ffffffff"))
        }

        val mainLayout = LinearLayout(activity!!).apply {
            orientation = LinearLayout.VERTICAL
        }
        webViewLayout.addView(mainLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The 40 dp bar holding the title and close button is laid out only when showCloseButton
        // is true; otherwise it is GONE and takes no space.
        val topLayer = FrameLayout(activity!!).apply {
            visibility = if (showCloseButton) View.VISIBLE else View.GONE
        }
        mainLayout.addView(
            topLayer,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(40)
            )
        )

        titleView = TextView(activity!!).apply {
            setTextColor(Color.parseColor("#000000"))
            setSingleLine(true)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }
        topLayer.addView(titleView,FrameLayout.LayoutParams(DensityUtil.dp2px(200),FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })

        val closeBtn = TextView(activity!!).apply {
            setTextColor(Color.parseColor("#000000"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            text = "X"
            gravity = Gravity.CENTER
        }
        topLayer.addView(closeBtn, FrameLayout.LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30)).apply {
            gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            rightMargin = DensityUtil.dp2px(10)
        })
        // The close button delegates to HideWebviewClickListener with this fragment.
        closeBtn.setOnClickListener(HideWebviewClickListener(this))

        // Added after mainLayout and sized to match the parent, so views placed in it cover the
        // title bar and the WebView.
        customViewContainer = FrameLayout(activity!!)
        webViewLayout.addView(customViewContainer,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

        webView = JsWebView(activity!!)
        // The WebView fills the space below the title bar in the vertical column.
        mainLayout.addView(webView!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        webView?.customWebViewClient = object : JsWebView.CustomWebViewListener{
            override fun onJsToNative(event: String?) {
                // Events from the page are forwarded only when callback has been set; otherwise
                // they are dropped.
                callback?.let {
                    AppActivity.sendJsonToJs(event)
                }
            }
            override fun onPageLoaded() {
                titleView.setText(webView?.title)
            }

            override fun onPageCommitVisible(url: String?) {
                // Posts the loaded event 16 ms after the page first becomes visible, rather than
                // running it inline in this callback.
                webView?.postDelayed(LoadedEventRunnable(this@WebViewFragment, url), 16);
            }

            override fun onShowFileChooser(
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                // Stores the page's callback so that onActivityResult and the cancel listener can
                // answer it later.
                this@WebViewFragment.filePathCallback = filePathCallback
                try {
                    openFileChooser(fileChooserParams)
                }catch (e : Exception){
                    e.printStackTrace()
                    // If building or showing the chooser throws, the page still receives null.
                    this@WebViewFragment.filePathCallback?.onReceiveValue(null)
                }
            }

            override fun onShowCustomView(view: View?) {
                // Saves the current orientation and unlocks rotation while the full-screen view is
                // shown.
                savedOrientation = activity!!.requestedOrientation
                activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // view is dereferenced with !!, so a null view throws here.
                Log.d("webViewLog","view HardwareAccelerated->${view!!.isHardwareAccelerated}")
                customViewContainer?.let {
                    it.removeAllViews()
                    it.visibility = View.VISIBLE
                    it.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                        gravity = Gravity.CENTER
                    })
                    view.visibility = View.VISIBLE
                }
            }

            override fun onHideCustomView() {
                // Restores the orientation saved by onShowCustomView and empties and hides the
                // overlay.
                activity!!.requestedOrientation = savedOrientation
                customViewContainer?.removeAllViews()
                customViewContainer?.visibility = View.GONE
            }

        }
        // Color.parseColor throws on strings it cannot read; that exception is caught, and the
        // WebView keeps its default background.
        backgroundColor?.let {
            if(it.isNotEmpty()){
                try {
                    webView?.setBackgroundColor(Color.parseColor(it))
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }
        }
        // Blank or missing paths load nothing.
        gameFilePath?.let {
            if(it.isNotBlank()){
                webView?.loadUrl(it)
            }
        }
        return webViewLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Undoes the ADJUST_PAN soft-input mode set in onViewCreated.
            activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            viewTreeObserver?.let {
                // The listener is removed only while the observer is still alive, since a dead
                // observer cannot be used.
                if(it.isAlive){
                    it.removeOnGlobalLayoutListener(globalLayoutListener)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        // Destroys the WebView and drops the reference, so later calls through webView?. become
        // no-ops.
        webView?.destroy()
        webView = null
    }

    override fun onPause() {
        super.onPause()
        // The page gets a 'pause' event on document before the WebView itself is paused; onResume
        // sends 'resume' in the same way.
        webView?.evaluateJavascript("javascript:document.dispatchEvent(new Event('pause'))",null)
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.evaluateJavascript("javascript:document.dispatchEvent(new Event('resume'))",null)
        webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pans the window for the keyboard and registers the padding listener on this view's tree.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        rootView = view
        viewTreeObserver = view.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }
    /**
     * Builds and shows a bottom sheet whose buttons launch the camera, an ACTION_PICK picker or a
     * MIME-type chooser; every button shares one flag with the cancel listener.
     */
    fun openFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?){
        // One MIME type for the pick intent: the single accepted type, else the shared top-level type
        // of all accepted types; */* when none of them is a MIME type
        var accept = ""
        val acceptTypes = fileChooserParams?.acceptTypes
        if(acceptTypes!=null && acceptTypes.isNotEmpty()){
            if(acceptTypes.size == 1){
                accept = if (acceptTypes[0].contains("/")) acceptTypes[0] else "*/*"
            }else{
                var sameType = true;
                for(type in acceptTypes){
                    val firstSlashIndex = type.indexOf("/")
                    // Entries with no slash or an empty top-level part are skipped and do not
                    // break agreement.
                    if(type.isNotEmpty()&&firstSlashIndex != -1){
                        val multiType = type.substring(0,firstSlashIndex);
                        if(multiType.isNotEmpty()){
                            if(accept.isNotEmpty()){
                                if(accept != multiType){
                                    sameType = false
                                    break
                                }
                            }else{
                                accept = multiType
                            }
                        }
                    }
                }
                if(!sameType || accept.isEmpty()){
                    accept = "*/*"
                }else{
                    accept += "/*"
                }
            }
        }else{
            // A null or empty list of accept types means any type.
            accept = "*/*"
        }

        // Multiple selection is requested only when the page's mode is MODE_OPEN_MULTIPLE.
        val mulSelect = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE

        var image = false
        // The camera option is offered only if some accept type starts with "image"; with no
        // accept types there is no camera button.
        acceptTypes?.forEach {
            if (it.startsWith("image")) {
                image = true
            }
            if (it.startsWith("video")) {
                // video types need no extra handling
            }
        }
        var pickIntent = Intent(Intent.ACTION_PICK);
        pickIntent.type = accept
        if(acceptTypes!=null&&acceptTypes.isNotEmpty()){
            // The full accept list is passed as EXTRA_MIME_TYPES alongside the single MIME type
            // set on the intent.
            pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
        }
        if(mulSelect){
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        }
        // Fails when no app can handle the pick intent; onShowFileChooser then answers with no files
        val pickResolveActivity: ComponentName = pickIntent.resolveActivity(activity!!.packageManager);

        var cameraLauncher: Intent? = null
        if(image){
            cameraLauncher = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        }

        // Stays null when images are not accepted or no camera app resolves, and the camera button
        // is then hidden.
        val cameraResolveActivity: ComponentName? = cameraLauncher?.resolveActivity(activity!!.packageManager)

        // Shared between the cancel listener and the click listeners; while it is false,
        // cancelling the sheet answers the page with null.
        val isOpenFileChooser = AtomicBoolean(false)

        var bottomSheetDialog = BottomSheetDialog(activity!!, R.style.Theme_File_Chooser).apply {
            setOnCancelListener(FileChooserCancelListener(isOpenFileChooser,this@WebViewFragment))
        }
        val sheetView = LinearLayout(activity!!).apply {
            setBackgroundColor(Color.parseColor("#ffffffff"));
            orientation = LinearLayout.VERTICAL
            setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10))
        }


        val buttonCamera = TextView(activity!!).apply {
            setTextColor(Color.parseColor("#ff000000"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }.also {
            sheetView.addView(it,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(50)))
        }

        val buttonPhoto = TextView(activity!!).apply {
            setTextColor(Color.parseColor("#ff000000"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }.also {
            sheetView.addView(it,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(50)))
        }

        val buttonFile= TextView(activity!!).apply {
            setTextColor(Color.parseColor("#ff000000"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }.also {
            sheetView.addView(it,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(50)))
        }

        // Button labels depend on the channel
        var (cameraButtonText,photoButtonText,fileButtonText) = when(AppActivity.channelId){
            "28" , "29" ,"41" ->{
                // Each label set is chosen by matching AppActivity.channelId, and any id not
                // listed gets the English labels.
                Triple("Kamera","Foto","Folder")
            }
            "32" ->{
                Triple("Câmera","Foto","Arquivo")
            }
            "30","33","38","42","330000" ->{
                Triple("Máy ảnh","Hình chụp","Tài liệu")
            }
            else->{
                Triple("Camera","Photo","File")
            }
        }

        // The camera button is labelled and wired only when a camera activity was resolved, so
        // cameraLauncher!! cannot be null here.
        if(cameraResolveActivity!=null){
            buttonCamera.text = cameraButtonText
            buttonCamera.setOnClickListener(FileChooserClickListener(cameraLauncher!!,bottomSheetDialog,this,isOpenFileChooser))
        }else{
            buttonCamera.visibility = View.GONE
        }

        buttonPhoto.text = photoButtonText
        // The photo button launches the pick intent built above, with its MIME type and
        // multiple-selection extras.
        buttonPhoto.setOnClickListener(PickFileClickListener(pickIntent,bottomSheetDialog,this,isOpenFileChooser))

        buttonFile.text = fileButtonText
        // The file button receives the reduced accept type, the original list and the
        // multiple-selection flag, and builds its own request from them.
        buttonFile.setOnClickListener(MimeTypeClickListener(isOpenFileChooser,bottomSheetDialog,this,accept,acceptTypes,mulSelect))

        // The sheet opens fully expanded and cannot be dragged, so it closes only through
        // cancellation or a button.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
    }
}
