/*
 * Receives two values at once and returns nothing, such as a previous and a current value.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface PairConsumer<T1, T2> {
    void accept(T1 t1, T2 t2);
}
