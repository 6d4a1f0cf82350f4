// Stand-in for the Cocos engine's web view helper. Without script to ask, a web view may start
// loading any non-empty URL.
package com.cocos.lib;

public class CocosWebViewHelper {
    public static boolean _shouldStartLoading(int index, String url) {
        return url != null && !url.isEmpty();
    }
}
