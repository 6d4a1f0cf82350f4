package com.cocos.game;

import com.dalsania.box.AppActivity;

/**
 * Native class that script reaches by reflection (class1 of getNativeReflectionClassPath).
 */
public class JsbInterface {
    public static AppActivity activity;

    public static void init(AppActivity appActivity) {
        activity = appActivity;
    }
}
