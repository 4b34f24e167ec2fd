/*
 * Yields a window callback and then, while the current one is a WindowCallbackHook, the callback
 * it wraps, stopping at the first callback that is not a hook. An identity map of visited
 * callbacks stops the walk when a hook leads back to one already yielded, and isIncomplete then
 * reports that the chain was cut short.
 */
package com.zennetec.analytics.internal.layers.detection.base;

import android.view.Window;

import com.zennetec.analytics.internal.utils.WindowCallbackHook;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks a chain of window callbacks through the hooks that wrap one another.
 * The walk is incomplete when the chain loops back on itself.
 */
final class CallbackIterator implements Iterator<Window.Callback> {
    private Window.Callback next;
    private boolean incomplete;
    /**
     * Identity map, so two callbacks that compare equal through equals still count as distinct
     * links.
     */
    private final Map<Window.Callback, Boolean> seen = new IdentityHashMap<>();

    CallbackIterator(Window.Callback callback) {
        this.next = callback;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Window.Callback next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        Window.Callback current = next;
        seen.put(current, Boolean.TRUE);
        next = current instanceof WindowCallbackHook ? ((WindowCallbackHook) current).getCallback() : null;
        // Example: hook A wraps hook B, which wraps A; the walk yields A and B, then sets
        // incomplete instead of looping forever.
        if (next != null && seen.containsKey(next)) {
            incomplete = true;
            next = null;
        }
        return current;
    }

    boolean isIncomplete() {
        return incomplete;
    }
}
