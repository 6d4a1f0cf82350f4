// Stand-in for the Cocos engine's edit box activity: hide() closes it. h_2 is its text view,
// with the flags the engine's listeners read: d (keep open on editor action), h (keyboard up)
// and i (the height the keyboard is measured against).
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class CocosEditBoxActivity extends Activity {
    public void hide() {
        finish();
    }

    public static class h_2 extends View {
        public final CocosEditBoxActivity this$0;
        public boolean d;
        public boolean h;
        public int i;

        public h_2(CocosEditBoxActivity activity, Context context) {
            super(context);
            this.this$0 = activity;
        }
    }
}
