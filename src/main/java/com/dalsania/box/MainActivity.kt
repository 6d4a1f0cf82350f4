/*
 * Entry activity that decides whether to stay on the launch screen or go straight to AppActivity.
 * On create it registers a ConversionCallback, replays any conversion result already held in
 * MyApplication, records the files path, shows the Compose content and installs an immersive-mode
 * listener. A non-blank channel_id in ARCADE_PREFERENCES sends the user on to AppActivity. A blank
 * or missing one, or any exception while reading it, starts ClipboardUpdateCoroutine on the main
 * thread instead. Gaining window focus re-applies the full-screen flags.
 */
package com.dalsania.box

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import app.attribution.ClipboardUpdateCoroutine
import app.attribution.ImmersiveModeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.theme.AppTheme

class MainActivity : ComponentActivity() {
    // 创建一个可变的 LiveData，初始值为 0
    @JvmField
    val countLiveData = MutableLiveData(0)

    public companion object {
        var filesPath = ""
        var vestId: String = ""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置 AppsFlyer 的 ConversionListener
        val listener = ConversionCallback()

        // 将 listener 赋值给 MyApplication 的静态变量，以便后续在需要时调用
        MyApplication.conversionListener = listener

        // Either value being non-blank counts as a success, so the listener may receive one blank
        // argument.
        if (!MyApplication.afStatus.isNullOrBlank() || !MyApplication.afMediaSource.isNullOrBlank()) {
            MyApplication.conversionListener?.onConversionDataSuccess(MyApplication.afStatus, MyApplication.afMediaSource)
        }
        // This is checked separately, so a stored success and a stored failure are both delivered.
        if (!MyApplication.conversionFailMsg.isNullOrBlank()) {
            MyApplication.conversionListener?.onConversionDataFail(MyApplication.conversionFailMsg)
        }

        filesPath = filesDir.getAbsolutePath()



        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    MainContentLambda(this).invoke(currentComposer, 0)
                }
            }
        }

        // Null when the launching intent carries no push_payload extra.
        push.PushStore.payload = intent.getStringExtra("push_payload")

        window.decorView.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(this))

        try {
            //SharedPreferences
            val sPref: SharedPreferences = getSharedPreferences(
                "ARCADE_PREFERENCES",
                MODE_PRIVATE
            )
            // Defaults to an empty string, which the blank check below treats the same as a
            // missing key.
            val channelId: String? = sPref.getString("channel_id", "")

            if (channelId.isNullOrBlank()
            ) {
                CoroutineScope(Dispatchers.Main).launch(block = ClipboardUpdateCoroutine(
                    this,
                    null
                ))
            } else {
                val intent = Intent(this, AppActivity::class.java)
                startActivity(intent)
                finish()
            }
        } catch (e: Exception) {
            // Any failure while reading preferences falls back to the same path as a blank channel
            // id.
            CoroutineScope(Dispatchers.Main).launch(block = ClipboardUpdateCoroutine(
                this,
                null
            ))
        }


    }

    override fun onWindowFocusChanged(focus: Boolean) {
        super.onWindowFocusChanged(focus)
        // The flags are re-applied on each focus gain because the system can clear them, for
        // example after a dialog. Sticky mode lets bars that were swiped in hide again.
        if (focus) {
            val decorView = this.window.decorView
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = flags
        }
    }
}
