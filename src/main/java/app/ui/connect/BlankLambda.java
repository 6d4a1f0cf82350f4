/*
 * Stateless composable body that emits no UI and is shared through INSTANCE. Its boxed invoke
 * unboxes the changed flags and delegates to the int overload.
 */
package app.ui.connect;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlankLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final BlankLambda INSTANCE = new BlankLambda();

    public BlankLambda() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // num must not be null, because unboxing a null Integer throws NullPointerException.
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
