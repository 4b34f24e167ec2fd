/*
 * Holds one listener's delivery settings for the bus: handler, priority, sticky flag, event type
 * and creation time. compareTo puts higher priority first and, on equal priority, the
 * earlier-created subscription first. Equality and hashing use only the listener, and equals also
 * matches a bare Listener.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.Clock;

final class Subscription<T> implements Comparable<Subscription> {

    final BroadcastBus bus;
    private final Handler handler;
    private final Listener<T> listener;
    final int priority;
    final boolean sticky;
    private final long timestamp;
    private final Class<T> eventType;

    public Subscription(BroadcastBus bus, Class eventType, Listener listener, Handler handler, int priority, boolean sticky) {
        super();
        this.bus = bus;
        this.handler = handler;
        this.listener = listener;
        this.priority = priority;
        this.sticky = sticky;
        this.timestamp = Clock.now();
        this.eventType = eventType;
    }

    @Override
    public int compareTo(Subscription other) {
        // The arguments are swapped to sort by descending priority: 10 against 0 gives
        // Integer.compare(0, 10) = -1, so 10 sorts first.
        int comparison = Integer.compare(other.priority, this.priority);
        if (comparison == 0 ) {
            // Ties go to the earlier timestamp, keeping registration order.
            return Long.compare(this.timestamp, other.timestamp);
        }
        return comparison;
    }

    public Class<T> getEventType() {
        return eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Exact class check first; a Listener argument is then compared against the held listener.
        if (o.getClass() == Subscription.class) {
            Subscription that = (Subscription)o;
            return this.listener.equals(that.listener);
        } else if (Listener.class.isAssignableFrom(o.getClass())) {
            return this.listener.equals(o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }

    public int getPriority() {
        return this.priority;
    }

    public Listener<T> getListener() {
        return listener;
    }

    @Override
    public String toString() {
        return listener.getClass().getSimpleName();
    }

    public Handler getHandler() {
        return handler;
    }

}
