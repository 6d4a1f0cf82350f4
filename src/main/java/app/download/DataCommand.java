/*
 * Command subclass that adds args holding a single data string, alongside the inherited function
 * and class name.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DataCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Stays null when the JSON has no args object, so callers of getArgs() must check it before
     * reading data.
     */
    private DataArgs args;

    public final DataArgs getArgs() {
        return this.args;
    }

    public final void setArgs(DataArgs args) {
        this.args = args;
    }

    @StabilityInferred(parameters = 0)
    public static final class DataArgs {
        public static final int $stable = 8;
        private String data;

        /**
         * Returns null when the data key was absent, with no default applied.
         */
        public final String getData() {
            return this.data;
        }

        public final void setData(String data) {
            this.data = data;
        }
    }
}
