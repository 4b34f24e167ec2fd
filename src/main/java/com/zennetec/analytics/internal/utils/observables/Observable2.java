/*
 * Holds a value and a list of listeners, and tells each listener about subscription,
 * unsubscription and every value update. Subclasses change the protected value field and then call
 * notifyListeners with the previous value. Each listener then gets onValue followed by either
 * onChanged or onUnchanged, chosen with Objects.equals. The listener list is created lazily as a
 * CopyOnWriteArrayList, so loops run over a snapshot, and it is reset to null once it becomes
 * empty.
 */
package com.zennetec.analytics.internal.utils.observables;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Observable2<T> {

    protected T value;
    /**
     * Null until the first listener is added, and set back to null when the last one is removed.
     */
    protected List<ObservableListener<T>> listeners;

    private boolean isDifferent(T prevValue) {
        return !Objects.equals(prevValue, value);
    }

    protected void notifyListener(ObservableListener<T> listener, T prevValue, boolean subscribe, boolean unsubscribe) {
        if (subscribe) {
            listener.onSubscribe(this, value);
        } else if (unsubscribe) {
            listener.onUnsubscribe(this, value);
        } else {
            listener.onValue(this, value);
            // Example: prevValue 3 and value 3 give onValue then onUnchanged, while prevValue null
            // and value 3 give onValue then onChanged.
            if (isDifferent(prevValue)) {
                listener.onChanged(this, prevValue, value);
            } else {
                listener.onUnchanged(this, prevValue, value);
            }
        }
    }

    public void subscribe(ObservableListener<T> listener) {
        addListener(listener, true);
    }

    protected void notifyListeners(T prevValue, boolean subscribe, boolean unsubscribe) {
        // Read into a local so that a listener unsubscribing during the loop, which may null the
        // field, does not break iteration.
        List<ObservableListener<T>> listeners = this.listeners;
        if (listeners == null) {
            return;
        }
        for (ObservableListener<T> listener : listeners) {
            notifyListener(listener, prevValue, subscribe, unsubscribe);
        }
    }

    /**
     * Adds a listener; when notifyOnSubscribe is set the current value is dispatched to it.
     */
    public void addListener(ObservableListener<T> listener, boolean notifyOnSubscribe) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }
        listeners.add(listener);
        if (notifyOnSubscribe) {
            // The current value is passed as prevValue, which the subscribe branch ignores.
            notifyListener(listener, value, true, false);
        }
    }

    public boolean removeListener(ObservableListener<T> listener, boolean notifyUnsubscribe) {
        if (listeners == null) {
            return false;
        }
        boolean removed = listeners.remove(listener);
        // Dropping an empty list lets notifyListeners and removeListenersByTag return early.
        if (listeners.isEmpty()) {
            listeners = null;
        }
        // The unsubscribe notice is sent even when the listener was not in the list.
        if (notifyUnsubscribe) {
            notifyListener(listener, value, false, true);
        }
        return removed;
    }

    public boolean unsubscribe(ObservableListener<T> listener) {
        return removeListener(listener, true);
    }

    public void removeListenersByTag(Object tag) {
        List<ObservableListener<T>> listeners = this.listeners;
        if (listeners == null) {
            return;
        }
        // The loop runs over a copy-on-write snapshot, so unsubscribe can remove entries or null
        // the field without disturbing it. The tag must be non-null, and listeners whose tag is
        // null never match.
        for (ObservableListener<T> listener : listeners) {
            Object obt = listener.getTag();
            if (tag.equals(obt)) {
                unsubscribe(listener);
            }
        }
    }

    public T getValue() {
        return value;
    }
}
