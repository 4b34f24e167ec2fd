package com.zennetec.analytics.internal.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A thread-safe registry which maintains counters.
 * @see #getOrCreate(String)
 */
public final class CounterRegistry {

    /**
     * Counter storage. Access must be synchronized.
     */
    private HashMap<String, Stopwatch2> counters;

    private static CounterRegistry instance;

    private CounterRegistry() {
        this.counters = new HashMap<String, Stopwatch2>();
    }

    /**
     * Decodes a string encoded with alternating XOR masks,
     * working from the last character backwards.
     */
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 5);
            if (previous < 0) {
                break;
            }
            index -= 2;
            chars[previous] = (char) (text.charAt(previous) ^ 0x20);
        }
        return new String(chars);
    }

    /**
     * Gets an instance of the registry.
     */
    public static synchronized CounterRegistry getInstance() {
        if (instance == null) {
            instance = new CounterRegistry();
        }
        return instance;
    }

    /**
     * Removes all stored counters.
     */
    public synchronized void clear() {
        synchronized (this.counters) {
            this.counters.clear();
        }
    }

    /**
     * Creates or returns a counter with the given identifier.
     * @param identifier The identifier of the stopwatch to create or return.
     */
    public synchronized Stopwatch2 getOrCreate(String identifier) {
        synchronized (this.counters) {
            Stopwatch2 stopwatch = this.counters.get(identifier);

            if (stopwatch == null) {
                stopwatch = new Stopwatch2(identifier);
                this.counters.put(identifier, stopwatch);
            }
            return stopwatch;
        }
    }

    /**
     * Returns the stored counters.
     * @param reset If true, a new empty set of counters is placed in the registry.
     *              Otherwise a copy of the set is returned.
     * @return The set of counters held by the registry before the call.
     */

    public synchronized HashMap<String, Stopwatch2> takeCounters(boolean reset) {
        HashMap<String, Stopwatch2> snapshot = this.counters;

        if (reset) {
            synchronized (snapshot) {
                this.counters = new HashMap<String, Stopwatch2>();
                return snapshot;
            }
        } else {
            return new HashMap<String, Stopwatch2>(snapshot);
        }
    }

    /**
     * Returns a JSONObject of the counters
     */
    public static JSONObject toJson(HashMap<String, Stopwatch2> counters)
            throws JSONException {
        JSONObject snapshotJson = new JSONObject();

        for (Map.Entry<String, Stopwatch2> pair : counters.entrySet()) {

            // Get counter
            Stopwatch2 stopwatch = pair.getValue();

            // Get average value of counter
            int avgValue = stopwatch.averageMillis();

            // Negative values are skipped
            if (avgValue >= 0) {
                // Add to collection
                snapshotJson.put(pair.getKey(), avgValue);
            }
        }

        return snapshotJson;
    }
}
