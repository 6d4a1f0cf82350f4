// Stand-in for the Cocos engine's script bridge. Native -> script is logged (tag CocosStub);
// script -> native comes in through fromScript, the engine's way in, to the registered callback.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0, String arg1) {
        Log.d("CocosStub", "sendToScript " + arg0 + " " + arg1);
    }

    public static void fromScript(String arg0, String arg1) {
        if (callback != null) {
            callback.onScript(arg0, arg1);
        }
    }
}
