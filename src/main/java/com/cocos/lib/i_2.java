package com.cocos.lib;

import java.util.concurrent.CountDownLatch;

public final class i_2 implements Runnable
{

	public final CountDownLatch d;

    public final boolean[] e;

    public final int f;

    public final String g;

    public i_2(CountDownLatch countDownLatch, boolean[] zArr, int i, String str) {
        this.d = countDownLatch;
        this.e = zArr;
        this.f = i;
        this.g = str;
    }

    @Override
    public final void run() {
        // The one-element array carries the result out of the Runnable; countDown comes after the
        // write, so a thread released by await sees the value.
        this.e[0] = CocosWebViewHelper._shouldStartLoading(this.f, this.g);
        this.d.countDown();
    }
}
