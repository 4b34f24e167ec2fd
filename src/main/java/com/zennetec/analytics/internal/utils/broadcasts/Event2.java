package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.CollectionUtils2;

/** An object passed to {@link Listener}s when the event they subscribed to is posted. */
public class Event2 implements Comparable<Event2> {

    /** Redeclare this field in a subclass with SINGLE or MULTIPLE to make that event type sticky. */
    public static final Stickiness STICKINESS = Stickiness.NONE;

    private final long timestamp;
    /*package*/boolean sticky;
    /*package*/BroadcastBus bus;
    private int pendingCount;
    private final String threadName;


    public Event2() {
        this.timestamp = Clock.now();
        this.threadName = Thread.currentThread().getName();
    }

    /** Posts the event again as a sticky event. */
    public void postAgain() {
        if (bus == null)
            throw new IllegalStateException(CollectionUtils2.decodeString(""));
        bus.postSticky(this);
    }

    /** Returns the name of the thread that created the event. */
    public String getThreadName() {
        return this.threadName;
    }

    public boolean isSticky() {
        if (bus == null) { throw new IllegalStateException(
                ComponentFactory.decodeString("")); }
        return sticky;
    }

    @Override
    public int compareTo(Event2 other) {
        return Long.compare(this.timestamp, other.timestamp);
    }

    /** Returns the timestamp this event first instantiated at. */
    public long getTimestamp() {
        return this.timestamp;
    }

    /*package*/ void setPendingCount(int count) { this.pendingCount = count; }

    @Override
    public String toString() {
        String s = super.toString();
        return s.substring(s.lastIndexOf('.')+1);
    }

    boolean decrementAndCheckZero() {
        synchronized (this) {
            if (--pendingCount == 0)
                return true;
            return false;
        }
    }

}
