package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.utils.SetMultiMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handles any events with a sticky policy. Sticky events are stored until removed. A listener that
 * subscribes to a matching event type receives the stored events after registration. Single-type
 * stickiness stores a single event instance and replaces it with later posted events of the same type.
 * Multiple-type stickiness stores a set of events instead of a single event.
 */
final class StickyEventStore {

    final BroadcastBus bus;
    ConcurrentHashMap<Class, Event2> stickyEvents;
    private SetMultiMap<Class, Event2> stickyIndex;

    StickyEventStore(BroadcastBus bus) {
        this.bus = bus;

        this.stickyEvents = new ConcurrentHashMap<>();
        this.stickyIndex = new SetMultiMap<>();
    }

    private Stickiness getStickiness(Class<? extends Event2> type) {

        try {
            //Read the stickiness declared by the event type; NONE if it cannot be read.
            Field field = type.getDeclaredField("STICKINESS");
            field.setAccessible(true);
            return (Stickiness)field.get(type);
        } catch (Exception e) {
        }
        return Stickiness.NONE;
    }

    public synchronized <T extends Event2> List<T> getStickyEvents(Class<T> eventType) {

        List<T> list = new ArrayList<>();

        switch(getStickiness(eventType)) {
            case NONE:
                break;
            case SINGLE:
                T value = (T)stickyEvents.get(eventType);
                if (value != null) list.add(value);
                break;
            case MULTIPLE:
                Set<Event2> values = stickyIndex.getValues(eventType);
                if (values != null) {
                    for (Event2 v : values) list.add((T)v);
                }
                break;
        }
        return list;
    }

    /** Removes the sticky version of the passed Event, if any. */
    public synchronized List<Event2> removeStickyEvent(Event2 event) {
        List<Event2> del = new ArrayList<>();
        switch(getStickiness(event.getClass())) {
            case NONE:
                break;
            case SINGLE:
                del.add(stickyEvents.remove(event.getClass()));
                break;
            case MULTIPLE:
                del.add(stickyIndex.removeValue(event.getClass(), event));
                break;
        }
        return del;
    }

    /** Adds a sticky event to the store. */
    public synchronized boolean addStickyEvent(Event2 event) {
        switch(getStickiness(event.getClass())) {
            case NONE:
                return false;
            case SINGLE:
                stickyEvents.put(event.getClass(), event);
                return true;
            case MULTIPLE:
                stickyIndex.addValue(event.getClass(), event);
                return true;
        }
        return false;
    }

    /** Removes all sticky events associated with a class. */
    public synchronized List<Event2> removeStickyEventsOfType(Class<? extends Event2> cl) {

        List<Event2> del = new ArrayList<>();

        switch(getStickiness(cl)) {
            case NONE:
                break;
            case SINGLE:
                Event2 removed = stickyEvents.remove(cl);
                if (removed != null) del.add(removed);
                break;
            case MULTIPLE:
                Set<Event2> ents = stickyIndex.removeKey(cl);
                if (ents != null) {
                    del.addAll(ents);
                }
        }
        return del;
    }

    /** Delivers cached sticky events to the sticky subscription. */
    public <T> void deliverStickyEvents(Subscription<T> s) {

        Event2 event;
        Set<Event2> events;
        synchronized (this) {
            event = stickyEvents.get(s.getEventType());
            events = stickyIndex.getValues(s.getEventType());
        }

        if (event != null) {
            bus.deliverEvent(s, event, false, null);
        }
        if (events != null) {
            for (Event2 e : events) {
                bus.deliverEvent(s, e, false, null);
            }
        }
    }

}
