package com.zennetec.analytics;

import java.util.Map;

/**
 * A running performance trace: set its properties, then end it to record it.
 */
public interface PerformanceTrace {

    void end();

    void removeProperty(String key);

    void setProperties(Map<String, String> properties);

    void setProperty(String key, String value);
}
