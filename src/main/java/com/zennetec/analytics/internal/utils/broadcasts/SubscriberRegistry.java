/*
 * Keeps subscriptions and routes each posted event to them. Three maps stay in step: subscription
 * lists by declared event type, the type by listener, and listeners by owner. subscribe writes
 * them under the instance lock, and unregistering removes a listener's entries. dispatch unwraps a
 * WrappedEvent, collects subscriptions for the event's class and its supertypes, sorts them, and
 * sends each either straight to the bus or through a fresh EventQueue. A listener holds at most
 * one subscription at a time.
 */
package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides functionality for managing lists of listeners. Dispatches events to available listeners.
 */
final class SubscriberRegistry {

    final BroadcastBus bus;
    private HashMap<Class, List<Subscription>> subscriptionsByType;
    /**
     * Doubles as the set of registered listeners; subscribe refuses any listener already in it.
     */
    private HashMap<Listener, Class> typesByListener;
    private HashMap<Object, List<Listener>> listenersByOwner;

    SubscriberRegistry(BroadcastBus bus) {
        super();
        this.bus = bus;
        subscriptionsByType = new HashMap<>();
        typesByListener = new HashMap<>();
        listenersByOwner = new HashMap<>();
    }

    private void unregisterEach(List list) {
        for (Listener listener : (List<Listener>) list) {
            unregisterListener(listener);
        }
    }

    private static List newArrayList() { return new ArrayList();}

    /**
     * Always returns false, so the predicate handed to anyTypeMatches never reports a match.
     */
    private boolean collectSubscriptions(ArrayList list, Class superclass) {
        CollectionUtils2.ifKeyPresent(subscriptionsByType, superclass, (subList) -> {
            addSubscriptions(list, subList);
        });
        return false;
    }

    private static void addSubscriptions(ArrayList list, List subList) {
        // Copies the matching list into an array before adding its entries to the result.
        Subscription[] arr = (Subscription[])subList.toArray(new Subscription[subList.size()]);
        for (Subscription sub : arr) {
            list.add(sub);
        }
    }

    private static List newSubscriberList() { return new ArrayList(); }

    /** Find subscriptions. */
    private synchronized Collection<Subscription> findSubscriptions(Class<? extends Event2> eventType) {
        // The result is a fresh list sorted by Subscription.compareTo (highest priority first,
        // then oldest), so dispatch can iterate it after the lock is released.
        final ArrayList list = new ArrayList();

        //Collect all superclass subscriptions.
        ReflectionUtils.anyTypeMatches(eventType, (superclass) -> {
            return collectSubscriptions(list, superclass);
        });

        //Sort by priority.
        Collections.sort(list);

        return list;
    }

    /**
     * Visits every key that is the registered type or a subclass of it and calls updateListEntry
     * with this listener for each.
     */
    private void removeFromTypes(Listener listener, Class type) {
        for (Class c : subscriptionsByType.keySet()) {
            if (type.isAssignableFrom(c)) {
                CollectionUtils2.updateListEntry(subscriptionsByType, c, listener, true);
            }
        }
    }

    /** Dispatches an event to listeners across this registry's bus. */
    public void dispatch(Event2 event, boolean completionTracking, CompletionCallback completionCallback) {

        // Subscriptions and completion counting then apply to the inner event, not the wrapper.
        if (event instanceof WrappedEvent) {
            dispatch(((WrappedEvent)event).getEvent(), completionTracking, completionCallback);
            return;
        }

        //Find and sort matching Subscriptions.
        Collection<Subscription> subscriptions = findSubscriptions(event.getClass());

        // The count is set before any delivery, so a listener that finishes early cannot bring it
        // to zero while others are still pending.
        if (completionTracking) {
            event.setPendingCount(subscriptions.size());
        }

        //Dispatch.
        EventQueue eventQueue = new EventQueue(this);
        // Example: priorities 5, 0 and MIN_INT_VALUE sort as 5, 0, MIN. The loop enqueues 5 and 0
        // and hands MIN to the bus directly, so MIN is delivered or posted before the queue
        // starts, and 5 then 0 follow once dispatchNext runs.
        for (Subscription s : subscriptions) {
            if (s.priority == BroadcastBus.MIN_INT_VALUE) {
                bus.deliverEvent(s, event, completionTracking, completionCallback);
            } else {
                eventQueue.enqueue(s, event, completionTracking, completionCallback);
            }
        }
        // With no queued subscriptions this does nothing.
        eventQueue.dispatchNext();
    }

    public synchronized boolean unregisterOwner(Object owner) {
        // Unregisters each listener recorded for the owner and returns what ifKeyPresent reports
        // for that key.
        return CollectionUtils2.ifKeyPresent(listenersByOwner, owner, (list) -> {
            unregisterEach(list);
        });
    }

    public <T> Subscription<T> subscribe(
            Object owner, Class<T> eventType, Listener<T> listener, Handler handler,
            int priority, boolean sticky) {
        synchronized (this) {
            // A listener already registered, for any type, makes this return null. The owner is
            // optional, and a listener with no owner can only be removed through
            // unregisterListener.
            if (! typesByListener.containsKey(listener)) {
                if (owner != null) {
                    CollectionUtils2.appendToListEntry(listenersByOwner, owner, listener, () -> {
                        return newArrayList();
                    });
                }
                Subscription<T> s = new Subscription(bus,
                        eventType, listener, handler, priority, sticky);
                // Keyed by the exact type given; findSubscriptions still reaches it when a
                // subclass event is posted.
                CollectionUtils2.appendToListEntry(subscriptionsByType, eventType, s, () -> {
                    return newSubscriberList();
                });
                typesByListener.put(listener, eventType);
                return s;
            }
        }
        return null;
    }

    /**
     * Unregisters a listener.
     * @param listener the listener to unregister
     * @return true if the listener was found, false otherwise
     */
    public synchronized <T> boolean unregisterListener(Listener<T> listener) {
        // Removing the listener from typesByListener lets it subscribe again later.
        return CollectionUtils2.ifKeyPresent(typesByListener, listener, (type) -> {
            removeFromTypes(listener, type);
            typesByListener.remove(listener);
        });
    }

}
