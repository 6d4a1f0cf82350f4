// Stand-in for the Cocos service SDK wrapper: no SDKs are here, so each call is logged
// (tag SDKWrapper).
package com.cocos.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

/**
 * One shared instance answers every call, and each method ignores its arguments except
 * onActivityResult, which logs only the request code; the Cocos service wrapper instead passes
 * these calls on to its SDKs.
 */
public class SDKWrapper {
    private static final SDKWrapper INSTANCE = new SDKWrapper();

    public static SDKWrapper shared() {
        return INSTANCE;
    }

    private void log(String call) {
        Log.d("SDKWrapper", call);
    }

    public void init(Activity activity) { log("init"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { log("onActivityResult " + requestCode); }
    public void onBackPressed() { log("onBackPressed"); }
    public void onConfigurationChanged(Configuration configuration) { log("onConfigurationChanged"); }
    public void onDestroy() { log("onDestroy"); }
    public void onLowMemory() { log("onLowMemory"); }
    public void onNewIntent(Intent intent) { log("onNewIntent"); }
    public void onPause() { log("onPause"); }
    public void onRestart() { log("onRestart"); }
    public void onRestoreInstanceState(Bundle bundle) { log("onRestoreInstanceState"); }
    public void onResume() { log("onResume"); }
    public void onSaveInstanceState(Bundle bundle) { log("onSaveInstanceState"); }
    public void onStart() { log("onStart"); }
    public void onStop() { log("onStop"); }
}
