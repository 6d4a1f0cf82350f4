/*
 * Composable body that calls ConnectionScreen unless the composer lets it skip. It is shared
 * through INSTANCE and wrapped by ComposableSingletons.previewLambda.
 */
package app.ui.connect;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressPreviewLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public static final ProgressPreviewLambda INSTANCE = new ProgressPreviewLambda();

    public ProgressPreviewLambda() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes null for both leading arguments, 0 as the changed flags and 3 as the final
            // int, leaving their meaning to ConnectionScreen.
            ConnectionScreenKt.ConnectionScreen(null, null, composer, 0, 3);
        }
    }
}
