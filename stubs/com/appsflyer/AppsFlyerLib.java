// Stand-in for the AppsFlyer SDK, which is not available here. No attribution service can be
// reached: start answers the conversion listener with a failure, and logEvent answers its
// listener with an error.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static final String UNAVAILABLE = "attribution service not available";
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        if (conversionListener != null) {
            conversionListener.onConversionDataFail(UNAVAILABLE);
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        if (listener != null) {
            listener.onError(503, UNAVAILABLE);
        }
    }
}
