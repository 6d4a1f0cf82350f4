/*
 * Abstract main-thread coroutine dispatcher that also implements Delay. Its only concrete
 * behaviour is to hand invokeOnTimeout straight to Delay's default implementation, so subclasses
 * supply the dispatching.
 */
package app.dispatch.android;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class AndroidDispatcher extends MainCoroutineDispatcher implements Delay {
    @Override
    @NotNull
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }
}
