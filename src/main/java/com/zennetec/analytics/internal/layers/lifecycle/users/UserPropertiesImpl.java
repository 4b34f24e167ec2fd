package com.zennetec.analytics.internal.layers.lifecycle.users;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of the current user, kept in memory and copied into each session summary.
 */
public final class UserPropertiesImpl implements UserProperties {
    private final Map<String, Object> properties = new HashMap<>();

    @Override
    public synchronized void setString(String key, String value) {
        put(key, value);
    }

    @Override
    public synchronized void setProperties(Map<String, Object> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /** Adds value to the number stored under key (0 when there is none). */
    @Override
    public synchronized void setNumber(String key, double value) {
        Object current = properties.get(key);
        double base = current instanceof Number ? ((Number) current).doubleValue() : 0d;
        put(key, base + value);
    }

    @Override
    public synchronized Map<String, Object> getProperties() {
        return new HashMap<>(properties);
    }

    private void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }
}
