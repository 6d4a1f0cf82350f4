/*
 * Event command whose args pair an event name with an id, both plain strings stored exactly as
 * given.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class EventCommand extends BaseCommand {
    public static final int $stable = 8;
    /**
     * Null when no args were supplied; both EventArgs getters likewise return null for absent
     * keys.
     */
    private EventArgs args;

    public final EventArgs getArgs() {
        return this.args;
    }

    public final void setArgs(EventArgs args) {
        this.args = args;
    }

    @StabilityInferred(parameters = 0)
    public static final class EventArgs {
        public static final int $stable = 8;
        private String event;
        private String id;

        public final String getEvent() {
            return this.event;
        }

        public final String getId() {
            return this.id;
        }

        /**
         * Replaces the value with no check, so an empty or null event name is kept as is.
         */
        public final void setEvent(String event) {
            this.event = event;
        }

        public final void setId(String id) {
            this.id = id;
        }
    }
}
