/*
 * Command whose args carry only an id string, the smallest argument shape among these command
 * classes.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class IdCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Null when args are absent, so callers must check it before calling getId().
     */
    private IdArgs args;

    public final IdArgs getArgs() {
        return this.args;
    }

    public final void setArgs(IdArgs args) {
        this.args = args;
    }

    @StabilityInferred(parameters = 0)
    public static final class IdArgs {
        public static final int $stable = 8;
        private String id;

        /**
         * Returns null for a missing id key rather than throwing.
         */
        public final String getId() {
            return this.id;
        }

        public final void setId(String id) {
            this.id = id;
        }
    }
}
