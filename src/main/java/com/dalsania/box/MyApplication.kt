/*
 * Application class that, at process start, copies resource strings into shared companion fields.
 * Only when an AppsFlyer dev key is configured does it start AppsFlyer with an
 * AttributionListener. The conversion fields start empty, and MainActivity reads them to replay
 * results.
 */
package com.dalsania.box

import android.app.Application
import app.attribution.AttributionListener
import com.appsflyer.AppsFlyerLib
import gd.ymir.favd.R

class MyApplication : Application() {
    companion object {
        var vestId: String = ""
        @JvmField
        var channelId: String = ""

        var vestUrl: String = ""

        var clipboardKey: String = ""

        var conversionListener: ConversionListener? = null

        var startTimeMillis = 0L

        var afStatus: String = ""
        var afMediaSource: String = ""
        var conversionFailMsg: String = ""
    }

    override fun onCreate() {
        // Recorded before super.onCreate so the timestamp is taken as early as possible.
        MyApplication.startTimeMillis = System.currentTimeMillis()
        super.onCreate()
        MyApplication.vestId = getString(R.string.vest_id)
        MyApplication.channelId = getString(R.string.channel_id)

        MyApplication.vestUrl = getString(R.string.vest_url)
        MyApplication.clipboardKey = getString(R.string.clipboard_key)

        val devKey = getString(R.string.af_dev_key)
        // An empty key skips AppsFlyer entirely, but the string fields above are still set.
        if (devKey.isEmpty()) {
            return
        }

        // 创建 AppsFlyer 的 ConversionListener
        val listener = AttributionListener()

        AppsFlyerLib.getInstance().init(devKey, listener, applicationContext)
        AppsFlyerLib.getInstance().start(applicationContext)

    }

    interface ConversionListener {
        fun onConversionDataSuccess(afStatus: String, afMediaSource: String)

        fun onConversionDataFail(msg: String)
    }
}
