/*
 * Accepts one value of type T and may throw the exception type E.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ThrowingConsumer<T, E extends Throwable> {
    void accept(T t) throws E;
}
