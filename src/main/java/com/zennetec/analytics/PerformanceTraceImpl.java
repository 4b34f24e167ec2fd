package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.detection.performance.PerformanceEvent;
import com.zennetec.analytics.internal.utils.AppLogger;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.StringUtils2;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a tracked action and contains details about that action.
 *
 */
public final class PerformanceTraceImpl implements PerformanceTrace {
    public static final String TAG = "Trace";
    public static final int MAX_NAME_LENGTH = 255;
    public static final int MAX_VALUE_LENGTH = 255;
    public static final int MAX_PROPERTY_COUNT = 20;

    private static final int MAX_CATEGORY_LENGTH = 100;
    private static final long MAX_DURATION_MILLIS = 14400000L;
    private static BroadcastBus listener;
    private static BroadcastBus globalListener;
    public final String name;
    public final String category;
    public final long startTime;
    public final Map<String, String> properties;
    private long durationMillis = -1;

    /**
     * Creates a custom trace with the specified name and category.
     *
     * @param name     the name of this trace
     * @param category the category of this trace
     */
    public PerformanceTraceImpl(String name, String category) {
        this.name = truncate(name, MAX_NAME_LENGTH);
        this.category = truncate(category, MAX_CATEGORY_LENGTH);
        startTime = System.currentTimeMillis();
        properties = new HashMap<>();
    }

    /**
     * Creates a custom trace.
     *
     * @param name       the name of this trace
     * @param category   the category of this trace
     * @param startTime  the start time of this trace
     * @param duration   the duration of this trace
     * @param properties the properties of this trace
     */
    public PerformanceTraceImpl(String name, String category, long startTime, long duration, Map<String, String> properties) {
        this.name = truncate(name, MAX_NAME_LENGTH);
        this.category = truncate(category, MAX_CATEGORY_LENGTH);
        this.startTime = startTime;
        this.properties = new HashMap<>();
        setProperties(properties);
        durationMillis = duration;
    }

    /**
     * Helper method to truncate a string.
     */
    private String truncate(String string, final int length) {
        if (string.length() > length) {
            String truncated = string.substring(0, length);
            AppLogger.logWarningFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), string, string.length(), truncated);
            return truncated;
        }
        return string;
    }

    /**
     * Clamps the duration to at most four hours.
     */
    public static long clampDuration(long durationMillis) {
        if (durationMillis > MAX_DURATION_MILLIS) {
            AppLogger.logWarningFormatted(TAG, String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), MAX_DURATION_MILLIS, MAX_DURATION_MILLIS));
            return MAX_DURATION_MILLIS;
        }
        return durationMillis;
    }

    public static void setListener(BroadcastBus listener) {
        PerformanceTraceImpl.listener = listener;
    }

    public static void setGlobalListener(BroadcastBus listener) {
        PerformanceTraceImpl.globalListener = listener;
    }

    public static JSONObject toJson(PerformanceTraceImpl trace) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(PreferenceStore.decodeString(""), trace.name);
        object.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), trace.category);
        object.put(PreferenceStore.decodeString(""), trace.startTime);
        object.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), trace.getDuration());

        Map<String, String> properties = trace.properties;
        if (properties != null && !properties.isEmpty()) {
            JSONObject propertiesJson = new JSONObject();
            for (Map.Entry<String, String> entry : trace.properties.entrySet()) {
                propertiesJson.put(entry.getKey(), entry.getValue());
            }
            object.put(PreferenceStore.decodeString(""), propertiesJson);
        }
        return object;
    }

    public static JSONObject toSummaryJson(PerformanceTraceImpl trace) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(PreferenceStore.decodeString(""), trace.getDuration());
        jsonObject.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), trace.category);

        JSONObject summaryJson = new JSONObject();
        summaryJson.put(PreferenceStore.decodeString(""), trace.name);
        summaryJson.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), trace.startTime);
        summaryJson.put(PreferenceStore.decodeString(""), jsonObject);
        summaryJson.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), 3);
        return summaryJson;
    }

    /**
     * Stops the custom trace and sends the resulting data for processing.
     */
    @Override
    public void end() {
        if (durationMillis != -1) {
            AppLogger.logWarningFormatted(TAG, PreferenceStore.decodeString(""));
            return;
        }

        long now = System.currentTimeMillis();
        durationMillis = clampDuration(now - startTime);
        if (globalListener != null) {
            globalListener.post(new PerformanceEvent(this));
        }
        if (listener != null) {
            listener.post(new PerformanceEvent(this));
        }
    }

    /**
     * Returns the duration, in milliseconds, of this Trace.
     */
    public long getDuration() {
        return durationMillis;
    }

    /**
     * Removes the specified attribute if it exists.
     *
     * @param key the name of the attribute to remove
     */
    @Override
    public void removeProperty(String key) {
        key = truncate(key, MAX_NAME_LENGTH);
        if (StringUtils2.isEmpty(key)) {
            AppLogger.logWarningFormatted(TAG, PreferenceStore.decodeString(""));
            return;
        }

        if (durationMillis != -1) {
            AppLogger.logWarningFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }
        properties.remove(key);
    }

    /**
     * Adds the keyValue pairs. If a key already exists, its old value will be replaced with the new value.
     *
     * @param properties the keyValue pairs
     */
    @Override
    public void setProperties(Map<String, String> properties) {
        if (properties == null) {
            AppLogger.logWarningFormatted(TAG, PreferenceStore.decodeString(""));
            return;
        }

        if (durationMillis != -1) {
            AppLogger.logWarningFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }

        try {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                setProperty(entry.getKey(), entry.getValue());
            }
        } catch (ConcurrentModificationException ex) {
            AppLogger.logErrorFormatted(PreferenceStore.decodeString(""), com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
        }
    }

    /**
     * Sets the value of the specified attribute.
     *
     * @param key   the name of the attribute to set
     * @param value the value to set for the attribute
     */
    @Override
    public void setProperty(String key, String value) {
        if (StringUtils2.isEmpty(key)) {
            AppLogger.logWarningFormatted(TAG, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""));
            return;
        }

        if (value == null) {
            removeProperty(key);
            return;
        }

        if (durationMillis != -1) {
            AppLogger.logWarningFormatted(TAG, PreferenceStore.decodeString(""));
            return;
        }
        key = truncate(key, MAX_NAME_LENGTH);
        value = truncate(value, MAX_VALUE_LENGTH);
        if (properties.size() >= MAX_PROPERTY_COUNT && !properties.containsKey(key)) {
            AppLogger.logWarningFormatted(TAG, String.format(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), MAX_PROPERTY_COUNT));
            return;
        }

        properties.put(key, value);
    }
}
