// Stand-in for Firebase Performance's Trace: a named timer with attributes, timed locally and not sent anywhere; only the members this app calls.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private Timer startTime;
    private long durationMicros = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public void start() {
        if (startTime == null) {
            startTime = new Timer();
        }
    }

    public void stop() {
        if (startTime != null && durationMicros < 0) {
            durationMicros = startTime.getDurationMicros();
        }
    }

    /** Microseconds between start and stop; -1 while not stopped. */
    public long getDurationMicros() {
        return durationMicros;
    }
}
