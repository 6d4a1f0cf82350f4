/*
 * Update callback that, on completion and on error alike, starts AppActivity and finishes the
 * MainActivity it wraps, taking it off the back stack.
 */
package com.dalsania.box

import android.content.Intent
import app.ui.connect.UpdateCallback

class AppLauncher(private val activity: MainActivity) : UpdateCallback {
    override fun onComplete() {
        // 启动AppActivity
        activity.startActivity(Intent(activity, AppActivity::class.java))
        activity.finish() // 关闭当前Activity
    }

    override fun onError(channelId: String) {
        activity.startActivity(Intent(activity, AppActivity::class.java))
        activity.finish()
    }
}
