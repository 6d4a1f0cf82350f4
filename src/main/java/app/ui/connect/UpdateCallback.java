/*
 * Two-outcome listener: onComplete takes no data, and onError takes a non-null message.
 */
package app.ui.connect;

import org.jetbrains.annotations.NotNull;

public interface UpdateCallback {
    void onComplete();

    void onError(@NotNull String str);
}
