package com.cocos.lib;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class h_2 implements ViewTreeObserver.OnGlobalLayoutListener
{

	public final CocosEditBoxActivity.h_2 editText;

    public h_2(CocosEditBoxActivity.h_2 editText) {
        this.editText = editText;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.editText.getWindowVisibleDisplayFrame(rect);
        // Height hidden below the visible frame, e.g. root 2000 and visible 1200 give 800.
        int height = this.editText.getRootView().getHeight() - (rect.bottom - rect.top);
        // Above a quarter of editText.i (500 when i is 2000) counts as raised; once it falls back, h
        // is cleared and hide() runs a single time.
        if (height > this.editText.i / 4) {
            if (!this.editText.h) {
                this.editText.h = true;
            }
        } else if (this.editText.h) {
            this.editText.h = false;
            this.editText.this$0.hide();
        }
    }
}
