/*
 * Holds one tracked event's name, attributes, timestamp, optional duration and token, and turns
 * them into a JSONObject in toJson. Each JSON key comes from a ResultFuture.unscramble or
 * SetMultiMap.decodeString call. The event name and timestamp are always written. Duration,
 * attributes and token are added only when set or non-empty. name and version have accessors, but
 * toJson does not write them.
 */
package com.zennetec.analytics.internal.layers;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.utils.JsonSource;
import com.zennetec.analytics.internal.utils.concurrency.ResultFuture;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingEvent implements JsonSource {

    private String eventName;

    private Map<String, Object> attributes;
    private String name;
    private String token;
    private long timestamp;

    private long duration;

    /**
     * -1 means no duration was given, so setDuration(-1) also keeps the duration out of the JSON.
     */
    private final long sentinel = -1;

    private String version;

    public TrackingEvent(String eventName, Map<String, Object> attributes) {
        duration = sentinel;
        this.eventName = eventName;
        this.attributes = attributes;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ResultFuture.unscramble(""), getEventName());
        jsonObject.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), getTimestamp());
        if (duration != sentinel) {
            jsonObject.put(ResultFuture.unscramble(""), duration);
        }
        Map<String, Object> atts = this.attributes;
        // A null or empty map leaves the attributes key out completely rather than writing an
        // empty object.
        if (atts != null && !atts.isEmpty()) {
            JSONObject attributesJson = new JSONObject();
            // Entries are copied one by one into a new JSONObject, and any JSONException thrown by
            // put propagates out of toJson.
            for (Map.Entry<String, Object> entry : this.attributes.entrySet()) {
                attributesJson.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), attributesJson);
        }
        // A null token leaves its key out of the output.
        if (token != null) {
            jsonObject.put(ResultFuture.unscramble(""), token);
        }
        return jsonObject;
    }

    /**
     * The timestamp is 0 until this is called, and toJson always writes it.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getToken() {
        return token;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
