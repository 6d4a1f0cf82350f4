// Stand-in for the Cocos engine's helper. There is no separate game thread here: a task for it
// runs at once on the calling thread.
package com.cocos.lib;

import android.util.Log;

public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }

    public static void setKeepScreenOn(boolean keepScreenOn) {
        Log.d("CocosHelper", "setKeepScreenOn " + keepScreenOn);
    }
}
