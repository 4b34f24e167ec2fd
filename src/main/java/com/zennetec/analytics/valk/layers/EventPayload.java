package com.zennetec.analytics.valk.layers;

import com.zennetec.analytics.SNAnalyticsJavascriptInterface;
import com.zennetec.analytics.internal.ComponentFactory;
import com.zennetec.analytics.internal.utils.JsonSource;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event data that can be serialized to JSON.
 */
public final class EventPayload implements JsonSource {
    private String name;
    private long timestamp;
    private long duration = UNSET_VALUE;
    private static final long UNSET_VALUE = -1;
    private String sessionId;
    private Map<String, Object> attributes;
    private String screenName;
    private int level;
    private String pageName;
    private String url;

    /**
     * creates a new EventPayload object with the given name and attributes
     * @param name name of the event
     * @param attributes attributes of the event
     */
    public EventPayload(String name, Map<String, Object> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /**
     * returns the page name, or an empty string if it is not set
     * @return the page name or ""
     */
    private String getPageNameOrEmpty() {
        return pageName != null ? pageName : "";
    }

    /**
     * Converts the EventPayload object to a JSONObject.
     *
     * @return The JSONObject representing the EventPayload.
     * @throws JSONException If an error occurs during JSONObject creation.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Set EventPayload properties
        json.put(ComponentFactory.decodeString(""), getName());
        json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), getTimestamp());

        if (duration != UNSET_VALUE) {
            json.put(ComponentFactory.decodeString(""), duration);
        }

        // Add attributes to the EventPayload
        if (attributes != null && !attributes.isEmpty()) {
            JSONObject attributesJson = new JSONObject();
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                attributesJson.put(entry.getKey(), entry.getValue());
            }
            attributesJson.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), getScreenName());

            attributesJson.put(ComponentFactory.decodeString(""), getPageNameOrEmpty());
            json.put(com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""), attributesJson);
        }

        json.put(ComponentFactory.decodeString(""), getLevel());

        return json;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getLevel() {
        return level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
