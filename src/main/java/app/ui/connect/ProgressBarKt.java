package app.ui.connect;

import androidx.compose.animation.n_2;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import gd.ymir.favd.R;

import k1.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressBarKt {

    @Composable
    public static final void ProgressBar(final int max_progress, Composer parentComposer, final int changed) {
        int i;
        Composer composer = parentComposer.startRestartGroup(-1590793728);
        // Ask the composer about the argument only when the caller left its state open
        if ((changed & 14) == 0) {
            // Value 4 marks the argument as changed and 2 as unchanged, for the skip test below.
            i = (composer.changed(max_progress) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Skips only when the argument is known to be unchanged and the composer allows skipping;
        // the previous layout stays.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Outer box is 300 by 25 dp.
            Modifier height = SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(300)), Dp.constructor_impl(25));
            composer.startReplaceableGroup(-1990474327);
            MeasurePolicy measurePolicy = n_2.b(Alignment.Companion, false, composer, 0, 1376089394);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            j1.n_2<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(height);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on first composition; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer updater = Updater.constructor_impl(composer);
            androidx.compose.animation.b_2.c(0, materializerOf,
                    androidx.compose.foundation.layout.e.a(nodeCompanion, updater, measurePolicy, updater, density, updater,
                    layoutDirection, updater, viewConfiguration, composer, composer), composer, 2058660585, -1253629305);
            BoxScope scope = BoxScopeInstance.INSTANCE;
            Painter backgroundPainter = PainterResources_androidKt.painterResource(R.drawable.update_progress_bg, composer, 0);
            ContentScale backgroundFill = ContentScale.Companion.getFillBounds();
            // Background track is 300 by 13 dp, centred in the 25 dp box.
            ImageKt.Image(backgroundPainter, "", scope.align(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(300)), Dp.constructor_impl(13)), Alignment.Companion.getCenter()), null, backgroundFill, 0.0f, null, composer, 24632, 104);
            // The filled part and the seek mark follow the percentage over the 300 dp track
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.update_progress, composer, 0);
            ContentScale fillBounds = ContentScale.Companion.getFillBounds();
            Modifier alignedStart = scope.align(Modifier.Companion, Alignment.Companion.getCenterStart());
            float startPadding = Dp.constructor_impl(3);
            float noPadding = Dp.constructor_impl(0);
            // Fill width uses integer math: 50 gives 150 dp, 33 gives 99 dp and 1 gives 3 dp. The
            // fill starts 3 dp in and is 7 dp tall.
            ImageKt.Image(painter, "", SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(PaddingKt.padding_qDBjuR0(alignedStart, startPadding, noPadding, noPadding, noPadding), Dp.constructor_impl(max_progress * 300 / 100)), Dp.constructor_impl(7)), null, fillBounds, 0.0f, null, composer, 24632, 104);
            Painter painter2 = PainterResources_androidKt.painterResource(R.drawable.update_progress_seek, composer, 0);
            ContentScale fillBounds2 = ContentScale.Companion.getFillBounds();
            // The seek mark's start padding equals the fill width, so it moves with progress. It
            // is 25 dp tall with 4 dp bottom padding.
            ImageKt.Image(painter2, "", scope.align(SizeKt.height_3ABfNKs(PaddingKt.padding_qDBjuR0(Modifier.Companion, Dp.constructor_impl(max_progress * 300 / 100), Dp.constructor_impl(0.0f), Dp.constructor_impl(0.0f), Dp.constructor_impl(4)), Dp.constructor_impl(25)), Alignment.Companion.getCenterStart()), null, fillBounds2, 0.0f, null, composer, 24632, 104);
            // These ends must stay balanced with the group and node starts of this body, so their
            // count and order matter.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // Registers how to rerun this body when its restart scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends m_2 implements Function2<Composer, Integer, Unit> {
                public RestartLambda() {
                    super(2);
                }

                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int i2) {
                    // Reruns with the captured max_progress and the original flags with bit 1 set.
                    ProgressBarKt.ProgressBar(max_progress, restartComposer, changed | 1);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
