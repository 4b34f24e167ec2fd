/*
 * Lets callers replace the value, then notifies every listener with the previous one.
 */
package com.zennetec.analytics.internal.utils.observables;

public class MutableObservable<T> extends Observable2<T> {
    public void setValue(T value) {
        T prevValue = this.value;
        this.value = value;
        notifyListeners(prevValue, false, false);
    }
}
