/*
 * Maps two arguments of types P1 and P2 to one result of type T.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface BinaryMapper<T, P1, P2> {
    T apply(P1 p1, P2 p2);
}
