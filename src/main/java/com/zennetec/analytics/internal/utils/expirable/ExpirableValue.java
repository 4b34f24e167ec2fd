package com.zennetec.analytics.internal.utils.expirable;

import com.zennetec.analytics.internal.utils.Clock;

/**
 * A value that expires after a Time To Live (TTL).
 * If the value is expired NULL is returned.
 *
 * @param <T> Value type
 */
public final class ExpirableValue<T> {
    private T value = null;
    private long timestamp;
    private long ttl;

    public ExpirableValue(long ttl) {
        this.ttl = ttl;
    }

    public T getValue() {
        if (isExpired()) {
            return null;
        }
        return value;
    }

    public long getTtl() {
        return ttl;
    }

    public void setValue(T value) {
        this.value = value;
        timestamp = Clock.now();
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public boolean isExpired() {
        return (Clock.now() - timestamp) > ttl;
    }
}
