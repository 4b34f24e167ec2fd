/*
 * Holds one crash occurrence (its time, message, fatal flag and stack frames) and turns it into a
 * JSON object. The owning CrashInfo renders each frame through describeFrame.
 */
package com.zennetec.analytics.internal.layers.detection.crash;

import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigSnapshot;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkIdentity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the details of a single crash
 */
final class CrashRecord {
    //properties of the crash
    final CrashInfo owner;
    private long timestamp;
    private String message;
    private boolean fatal;
    private StackTraceElement[] trace;

    public CrashRecord(CrashInfo owner, long timestamp, String message, boolean fatal, StackTraceElement[] trace) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.message = message;
        this.fatal = fatal;
        this.trace = trace;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(SdkIdentity.unscramble(""), timestamp);
        // With org.json, putting a null value removes the key, so a crash without a message gets
        // no message entry.
        json.put(DisplayConfigSnapshot.decode(""), message);
        json.put(SdkIdentity.unscramble(""), fatal);
        JSONArray stack = new JSONArray();
        // Frames are added in array order, so the JSON stack keeps the trace's order. A null trace
        // array makes this loop throw NullPointerException.
        for(StackTraceElement element : trace) {
            stack.put(owner.describeFrame(element));
        }
        json.put(DisplayConfigSnapshot.decode(""), stack);
        return json;
    }
}
