/*
 * Coroutine exception handler that acts only on API 26 and 27. There it looks up the hidden
 * Thread.getUncaughtExceptionPreHandler method once by reflection, caches the result and passes
 * each exception to the handler that method returns. On every other API level it does nothing.
 */
package app.dispatch.android;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this object until the lookup has run, then the found Method or null
    private volatile Object _preHandler = this;

    public AndroidExceptionHandler() {
        // Registering under the standard key lets a coroutine context find this element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Method preHandler;
        // Forward to the thread's uncaught exception pre-handler on API 26 and 27 only
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object objPreHandler = this._preHandler;
            // Any value other than this means the lookup has already run, so a cached null also
            // skips reflection.
            if (objPreHandler != this) {
                preHandler = (Method) objPreHandler;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A method that is not public and static is treated as absent, because it is
                    // later invoked with a null receiver.
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                    preHandler = declaredMethod;
                } catch (Throwable th) {
                    preHandler = null;
                }
                // The cache also stores null after a failed lookup, so later calls never repeat
                // the reflection.
                this._preHandler = preHandler;
            }
            // A failing invoke counts as no pre-handler.
            Object h;
            try {
                h = preHandler != null ? preHandler.invoke(null) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                h = null;
            }
            // A null or non-handler result ends the call without forwarding the exception.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = h instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) h : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
