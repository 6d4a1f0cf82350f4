/*
 * Zero-argument click handler bound to one UpdateViewModel. Each invoke calls checkVUpdate(true)
 * on that model and returns Unit, so every click repeats the same call.
 */
package app.ui.connect;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableOnClick extends Lambda<Unit> implements Function0<Unit> {
    public final UpdateViewModel viewModel;

    public EnableOnClick(UpdateViewModel updateViewModel) {
        super(0);
        this.viewModel = updateViewModel;
    }

    @Override
    public Unit invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        this.viewModel.checkVUpdate(true);
    }
}
