/*
 * Routes posted events to listeners and keeps sticky events for late subscribers. postEvent binds
 * the event to this bus, offers it to the StickyEventStore and hands it to the SubscriberRegistry,
 * whose dispatch calls back into deliverEvent or dispatchEvent for each matching subscription.
 * dispatchOnHandler decides whether the listener runs on the calling thread or is posted to the
 * subscription's Handler. dispatchEvent then invokes the listener, logs its exceptions and counts
 * down completion tracking. subscribe registers first and then replays stored sticky events to the
 * new subscription.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.concurrency.VolatileHolder;
import com.zennetec.analytics.valk.AuthSupport;

import java.util.List;

/**
 * A bus used for inter-component broadcast communications.
 */
public final class BroadcastBus {

    public static final int LOW_PRIORITY = -1073741825;
    public static final int MIN_PRIORITY = Integer.MIN_VALUE + 1;
    /**
     * SubscriberRegistry.dispatch delivers subscriptions with exactly this priority straight
     * through the bus instead of through its EventQueue; SubscriptionBuilder uses it as its
     * default priority.
     */
    public static final int MIN_INT_VALUE = Integer.MIN_VALUE;
    public static final int MAX_PRIORITY = Integer.MAX_VALUE;
    public static final int HALF_MAX_PRIORITY = Integer.MAX_VALUE / 2;
    public static final String EMPTY_STRING = "";

    private SubscriberRegistry subscriberRegistry;
    public static final int NORMAL_PRIORITY = 0;
    private String name;
    private StickyEventStore stickyStore;

    public BroadcastBus(String name) {
        this.subscriberRegistry = new SubscriberRegistry(this);
        this.stickyStore = new StickyEventStore(this);
        this.name = name;
    }

    /**
     * The sticky argument marks a call from one of the sticky paths (postSticky or
     * removeStickyEvents); completionTracking and completionCallback pass through unchanged to the
     * registry.
     */
    private void postEvent(Event2 event, boolean sticky, boolean completionTracking,
            CompletionCallback completionCallback) {

        // An event is bound to the first bus that posts it; posting the same instance on another
        // bus throws, while reposting it on this bus is allowed.
        if (event.bus != null && event.bus != this)
            throw new UnsupportedOperationException(AuthSupport.decode(""));

        // Must come before the isSticky call below, which throws while bus is still null.
        event.bus = this;

        // An event already flagged sticky passes only on a sticky path, so post and
        // postWithCompletion drop it without delivery. addStickyEvent stores the event only when
        // its class declares SINGLE or MULTIPLE stickiness; a WrappedEvent declares no STICKINESS
        // field, so it is never stored.
        if (sticky || !event.isSticky()) {
            stickyStore.addStickyEvent(event);

            subscriberRegistry.dispatch(event, completionTracking, completionCallback);
        }
    }

    final void deliverEvent(Subscription subscription, Event2 event,
            boolean completionTracking, CompletionCallback completionCallback) {
        dispatchOnHandler(event, subscription.getHandler(), subscription.getListener(),
                subscription.sticky, completionTracking, completionCallback);
    }

    private void invokeDispatch(final Listener listener, final Event2 event,
            final boolean completionTracking, final CompletionCallback completionCallback) {
        dispatchEvent(listener, event, completionTracking, completionCallback);
    }

    /**
     * With no handler the listener runs on the caller's thread. A sticky subscription that is
     * already on the handler's looper also runs inline. Otherwise the call is posted to the
     * handler: wrapped in an ErrorHandlingTask for a main-looper handler, and as a plain lambda
     * for any other.
     */
    private void dispatchOnHandler(final Event2 event, final Handler handler, final Listener listener,
            boolean sticky, final boolean completionTracking, final CompletionCallback completionCallback) {

        if (handler != null) {
            if (sticky && HandlerUtils.isCurrentLooper(handler)) {
                dispatchEvent(listener, event, completionTracking, completionCallback);
            } else {
                if(HandlerUtils.isMainLooper(handler)) {
                    HandlerUtils.postRunnable(handler, new ErrorHandlingTask() {
                        @Override
                        public void doWork() {
                            dispatchEvent(listener, event, completionTracking, completionCallback);
                        }
                    });
                } else {
                    HandlerUtils.postRunnable(handler, () -> {
                        invokeDispatch(listener, event, completionTracking, completionCallback);
                    });
                }
            }
        } else {
            dispatchEvent(listener, event, completionTracking, completionCallback);
        }
    }

    /**
     * Non-sticky events go to onEvent. Sticky events reach only StickyListener instances, through
     * onStickyEvent, and plain listeners skip them. Exceptions from the listener are logged and
     * not rethrown.
     */
    final void dispatchEvent(final Listener listener, Event2 event,
            boolean completionTracking, CompletionCallback completionCallback) {
        try {
            if (!event.isSticky()) {
                listener.onEvent(event);
            } else if (listener instanceof StickyListener) {
                ((StickyListener) listener).onStickyEvent(event);
            }
        } catch (Exception e) {
            ErrorReporter.logException(e,
                    VolatileHolder.unscramble("")); //$NON-NLS-1$
        } finally {
            // Runs in finally, so a listener that throws or is skipped still counts down. Example:
            // three matching subscriptions set the count to 3, and only the third decrement
            // reaches zero and calls complete once. With no matching subscriptions the count
            // starts at zero and nothing decrements it.
            if (completionTracking && event.decrementAndCheckZero()) {
                completionCallback.complete();
            }
        }
    }

    /**
     * Walks from the last index toward the first in steps of two. It XORs the character at i with
     * one constant and the one at i - 1 with the other, so the masks alternate counting from the
     * end. XOR undoes itself, so applying this twice returns the input; value must be a String.
     */
    public static String decodeString(Object value) {
        String str = (String)value;
        char[] chars = new char[str.length() ];
        for(int i = chars.length -1; i >= 0; i -= 2) {
            chars[i] =(char)(str.charAt(i) ^ 0x68);
            if(i - 1 >= 0)
                chars[i - 1] =(char)(str.charAt(i - 1) ^ 0x33);
        }
        return new String(chars);
    }

    public <T extends Event2> List<T> getStickyEvents(Class<T> eventType) {
        return stickyStore.getStickyEvents(eventType);
    }

    public void removeStickyEvents(Class<? extends Event2> eventType) {
        // Each removed event is flagged sticky and dispatched once more inside a WrappedEvent, so
        // StickyListeners see it through onStickyEvent; the wrapper is not stored, so the event
        // stays out of the store.
        List<Event2> del = stickyStore.removeStickyEventsOfType(eventType);
        for (Event2 d : del) {
            d.sticky = true;
            postEvent(new WrappedEvent(d), true, false, null);
        }
    }

    public void unregisterOwner(Object owner) {
        subscriberRegistry.unregisterOwner(owner);
    }

    public <T> boolean subscribe(
            Object owner, Class<T> eventType, Listener<T> listener, Handler handler,
            int priority, boolean sticky) {
        Subscription<T> s = subscriberRegistry.subscribe(owner, eventType, listener, handler, priority, sticky);

        // Null means the listener was already registered; nothing is then replayed.
        if (s == null) {
            return false;
        }
        // Replays events stored under the exact subscribed type, without completion tracking.
        stickyStore.deliverStickyEvents(s);
        return true;
    }

    public void post(Event2 event) {
        postEvent(event, false, false, null);
    }

    public void postSticky(Event2 event) {
        // The flag is set first so dispatchEvent routes the inner event to onStickyEvent.
        // removeStickyEvent drops the stored SINGLE entry for the class, or this instance from a
        // MULTIPLE set, and the WrappedEvent posted next is not stored itself.
        event.sticky = true;
        stickyStore.removeStickyEvent(event);
        postEvent(new WrappedEvent(event), true, false, null);
    }

    public String getName() {
        return name;
    }

    public <T extends Event2> SubscriptionBuilder<T> newSubscriptionBuilder(Class<T> eventType, Listener<T> listener) {
        // Priority stays at the builder default MIN_INT_VALUE, so these subscriptions take the
        // direct delivery path unless withPriority changes it.
        return new SubscriptionBuilder()
                .withEventType(eventType)
                .withListener(listener)
                .withBus(this);
    }

    /** Posts an event and calls the callback once all listeners have handled it. */
    public void postWithCompletion(Event2 event, CompletionCallback completionCallback) {
        // dispatch sets the event's pending count to the number of matching subscriptions before
        // any delivery, and dispatchEvent calls the callback when that count reaches zero.
        postEvent(event, false, true, completionCallback);
    }


    /**
     * Unregisters a listener.
     */
    public <T extends Event2> boolean unregisterListener(Listener<T> listener) {
        return subscriberRegistry.unregisterListener(listener);
    }

    /** Fetch the most recent sticky event of this type. */
    public <T extends Event2> T getStickyEvent(Class<T> eventType) {
        // Reads only the SINGLE map, so a type with MULTIPLE stickiness yields null here;
        // getStickyEvents covers both kinds.
        return (T)stickyStore.stickyEvents.get(eventType);
    }

}
