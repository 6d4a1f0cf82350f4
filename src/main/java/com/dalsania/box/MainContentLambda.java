/*
 * Compose content lambda for MainActivity that draws the navigation host from the activity's
 * countLiveData and an AppLauncher wrapping the activity.
 */
package com.dalsania.box;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.attribution.ComposeScreensKt;

public final class MainContentLambda extends Lambda implements Function2 {
    public final MainActivity activity;

    public MainContentLambda(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when (flags & 11) equals 2 and the composer allows skipping; flags 2 gives 2
        // and may skip, flags 3 gives 3 and recomposes.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            MainActivity mainActivity = this.activity;
            ComposeScreensKt.UpdateNavHost(mainActivity.countLiveData, new AppLauncher(mainActivity), composer, 8, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
