// Stand-in for the AppsFlyer SDK's request listener type.
package com.appsflyer;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
