package com.zennetec.analytics.internal.utils;

/**
 * Converts a value from a source to a
 * target representation.
 * @param <From> the type of input value.
 * @param <To> The type value is converted to.
 */
public interface Converter<From, To> {
    /**
     * Converts from the source to target representation.
     * @param value The value to convert.
     * @return The converted value.
     */
    To convert(From value);
}
