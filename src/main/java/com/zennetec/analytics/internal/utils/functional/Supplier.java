/*
 * Produces a value of type T on demand, taking no arguments.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Supplier<T> {
    T get();
}
