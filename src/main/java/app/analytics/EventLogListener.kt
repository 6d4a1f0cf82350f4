package app.analytics

import android.util.Log
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * Logs the answer to an AppsFlyer event request.
 */
class EventLogListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("afTag", "event logged")
    }

    override fun onError(code: Int, message: String) {
        Log.d("afTag", "event failed $code: $message")
    }
}
