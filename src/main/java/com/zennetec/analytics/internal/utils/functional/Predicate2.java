/*
 * Tests one argument of type T and answers true or false.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Predicate2<T> {
    boolean test(T arg);
}
