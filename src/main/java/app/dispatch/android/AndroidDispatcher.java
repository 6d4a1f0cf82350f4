package app.dispatch.android;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import u1.h2_2;
import u1.n0_2;
import u1.u0_2;
import u1.v1_2;

public abstract class AndroidDispatcher extends v1_2 implements n0_2 {
    @Override
    @NotNull
    public u0_2 h(long timeMillis, @NotNull h2_2 block, @NotNull CoroutineContext context) {
        return n0_2.a_2.a(timeMillis, block, context);
    }
}
