/*
 * Collects subscription settings through chained setters and hands them to BroadcastBus.subscribe,
 * which returns false for an already registered listener. bus, eventType and listener must be set
 * before subscribe, and newSubscriptionBuilder sets all three.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

/**
 * A helper for building subscriptions.
 */
public final class SubscriptionBuilder<T extends Event2> {

    private Object owner = null;
    private Handler handler = null;
    /**
     * This default sends the subscription down the direct path in SubscriberRegistry.dispatch,
     * bypassing its EventQueue.
     */
    private int priority = BroadcastBus.MIN_INT_VALUE;
    private Class<T> eventType;
    private Listener<T> listener;
    private boolean sticky = false;
    private BroadcastBus bus;

    /** Sets the Handler and delivers directly when already running on its looper. */
    public SubscriptionBuilder<T> withStickyHandler(Handler handler, boolean fifo) {
        // The sticky flag makes dispatchOnHandler run the listener inline when already on this
        // handler's looper.
        this.sticky = true;
        this.handler = handler;
        return this;
    }

    public SubscriptionBuilder<T> withEventType(Class<T> eventType) {
        this.eventType = eventType;
        return this;
    }

    public SubscriptionBuilder<T> withHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public SubscriptionBuilder<T> withOwner(Object owner) {
        this.owner = owner;
        return this;
    }

    public SubscriptionBuilder<T> withBus(BroadcastBus bus) {
        this.bus = bus;
        return this;
    }

    public boolean isSticky() {
        return sticky;
    }

    public SubscriptionBuilder<T> withPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public SubscriptionBuilder<T> withListener(Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public boolean subscribe() {
        return bus.subscribe(owner, eventType, listener, handler, priority, sticky);
    }

}
