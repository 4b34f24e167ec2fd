package com.zennetec.analytics.internal.utils.broadcasts;

/**
 * A wrapped version of a received event. Wrapped events are not stored in the sticky event
 * store.
 */
public final class WrappedEvent<T extends Event2> extends Event2 {

    private final T event;

    /*package*/ WrappedEvent(T event) {
        this.event = event;
    }

    /** Returns the wrapped event. */
    public T getEvent() {
        return event;
    }

}
