/*
 * Runs the owning activity's hide() when the editor's action key fires, unless the edit text's d
 * flag is set; returns false so default handling still proceeds.
 */
package com.cocos.lib;

import android.view.KeyEvent;
import android.widget.TextView;

public final class g_2 implements TextView.OnEditorActionListener
{

	public final CocosEditBoxActivity.h_2 editText;

    public g_2(CocosEditBoxActivity.h_2 editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (!this.editText.d) {
            this.editText.this$0.hide();
        }
        return false;
    }
}
