/*
 * Receives one value of type T and returns nothing, serving as a single-value callback.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Consumer2<T> {
    void accept(T val);
}
