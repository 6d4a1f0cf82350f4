/*
 * Second composable body that behaves exactly like BlankLambda: it emits nothing, is shared
 * through INSTANCE and routes its boxed invoke to the int overload.
 */
package app.ui.connect;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlankLambdaAlt extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final BlankLambdaAlt INSTANCE = new BlankLambdaAlt();

    public BlankLambdaAlt() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null num would throw NullPointerException here during unboxing.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Emits no content; only honours a skip request
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
