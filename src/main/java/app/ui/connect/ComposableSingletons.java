/*
 * Holds three ComposableLambda objects, created once when the class initialises, each wrapping a
 * singleton lambda with a fixed key and tracking off. progressLambda wraps BlankLambdaAlt, and
 * previewLambda wraps ProgressPreviewLambda.
 */
package app.ui.connect;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {

    @NotNull
    public static final ComposableLambda blankLambda = ComposableLambdaKt.composableLambdaInstance(1789180055, false, BlankLambda.INSTANCE);

    @NotNull
    public static final ComposableLambda progressLambda = ComposableLambdaKt.composableLambdaInstance(643820404, false, BlankLambdaAlt.INSTANCE);

    @NotNull
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-2119969677, false, ProgressPreviewLambda.INSTANCE);
}
