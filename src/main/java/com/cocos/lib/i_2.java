/*
 * Runnable that asks CocosWebViewHelper whether a URL should load, writes the answer into
 * result[0], then counts down the latch so the waiting thread can read it.
 */
package com.cocos.lib;

import java.util.concurrent.CountDownLatch;

public final class i_2 implements Runnable
{

	public final CountDownLatch latch;

    public final boolean[] result;

    public final int index;

    public final String url;

    public i_2(CountDownLatch latch, boolean[] result, int index, String url) {
        this.latch = latch;
        this.result = result;
        this.index = index;
        this.url = url;
    }

    @Override
    public final void run() {
        // The write comes before countDown, so a thread released by await sees the stored answer.
        this.result[0] = CocosWebViewHelper._shouldStartLoading(this.index, this.url);
        this.latch.countDown();
    }
}
