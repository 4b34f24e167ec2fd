/*
 * A final mutable observable whose value is set at construction instead of starting as null.
 */
package com.zennetec.analytics.internal.utils.observables;

public final class SimpleObservable<T> extends MutableObservable<T> {

    public SimpleObservable(T value) {
        this.value = value;
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
