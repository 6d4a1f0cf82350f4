/*
 * Pairs an event name with an untyped params payload; unlike the command classes, it has no
 * function or class fields.
 */
package app.download;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class EventMessage {
    public static final int $stable = 8;
    private String event;
    /**
     * Typed as Object, so Gson fills it with generic maps, lists, strings, doubles or booleans,
     * and callers must cast.
     */
    private Object params;

    public final String getEvent() {
        return this.event;
    }

    public final Object getParams() {
        return this.params;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setParams(Object params) {
        this.params = params;
    }
}
