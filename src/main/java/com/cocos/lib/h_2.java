package com.cocos.lib;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class h_2 implements ViewTreeObserver.OnGlobalLayoutListener
{

	public final CocosEditBoxActivity.h_2 d;

    public h_2(CocosEditBoxActivity.h_2 h_2) {
        d = h_2;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.d.getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, e.g. root 2000 and visible 1200 give 800.
        int height = (this.d.getRootView().getHeight() - (rect.bottom - rect.top)) + 0;
        // Above a quarter of d.i (500 when i is 2000) counts as raised; once it falls back, h is
        // cleared and hide() runs a single time.
        if (height > this.d.i / 4) {
            if (!this.d.h) {
                this.d.h = true;
            }
        } else if (this.d.h) {
            this.d.h = false;
            this.d.this$0.hide();
        }
    }
}
