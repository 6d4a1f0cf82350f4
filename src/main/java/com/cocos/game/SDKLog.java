package com.cocos.game;

import com.dalsania.box.AppActivity;

/**
 * Native log class that script reaches by reflection (class2 of getNativeReflectionClassPath).
 */
public class SDKLog {
    public static AppActivity activity;

    public static void init(AppActivity appActivity) {
        activity = appActivity;
    }
}
