package com.cocos.lib;

import android.view.KeyEvent;
import android.widget.TextView;

public final class g_2 implements TextView.OnEditorActionListener
{

	public final CocosEditBoxActivity.h_2 d;

    public g_2(CocosEditBoxActivity.h_2 h_2) {
        d = h_2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        CocosEditBoxActivity.h_2 h_2 = this.d;
        if (!h_2.d) {
            h_2.this$0.hide();
        }
        return false;
    }
}
