package com.zennetec.analytics.internal.utils.functional;

/**
 * Transformer functional interface
 *
 * @param <P>  Input type
 * @param <R>  Output type
 *
 */
public interface Transform<P, R> {
    R transform(P value);
}
