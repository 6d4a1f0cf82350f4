// Stand-in for the Cocos engine's script evaluator: there is no script engine here, so it logs
// the script it would run (tag CocosStub).
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("CocosStub", "evalString " + script);
    }
}
