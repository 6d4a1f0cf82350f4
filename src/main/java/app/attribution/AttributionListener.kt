/*
 * Receives AppsFlyer conversion callbacks. It stores the install status and media source in static
 * fields on MyApplication and logs every attribute. It then forwards either the result or the
 * error message to MyApplication.conversionListener, if one is set.
 */
package app.attribution

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.dalsania.box.MyApplication

class AttributionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        // Throws if af_status is missing, null or not a String, so the rest of the success path
        // runs only when that key is present.
        MyApplication.afStatus = (conversionData["af_status"] as String?)!!
        for (attrName in conversionData.keys) {
            Log.d("afTag","$attrName:${conversionData[attrName]}")
        }
        // When media_source is absent, afMediaSource keeps whatever value it held before.
        conversionData["media_source"]?.let { mediaSource ->
            MyApplication.afMediaSource = mediaSource.toString()
        }
        MyApplication.conversionListener?.onConversionDataSuccess(MyApplication.afStatus,MyApplication.afMediaSource)
    }

    override fun onConversionDataFail(errorMessage: String) {
        Log.d("afTag","onConversionDataFail:${errorMessage}")
        MyApplication.conversionFailMsg = errorMessage
        MyApplication.conversionListener?.onConversionDataFail(errorMessage)
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
    }

    override fun onAttributionFailure(errorMessage: String) {
    }

}
