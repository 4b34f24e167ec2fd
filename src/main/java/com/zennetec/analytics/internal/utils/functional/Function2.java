/*
 * Computes a result of type T from one parameter of type P.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Function2<T, P> {
    T apply(P param);
}
