package com.zennetec.analytics.valk.layers;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PinchRotateRecognizer;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.JsonSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session record data that can be serialized to JSON.
 */
public final class SessionRecord implements JsonSource {
    private String label;
    private long count;
    private LayerState listener;
    private boolean active;
    private long lastSentTime = -1;
    private final long recordId = -1;

    /**
     * creates a new session record
     *
     * @param label the label of the session
     * @param count the count of the session
     * @param active the state of the session
     * @param session2 the session object associated with the session
     */
    public SessionRecord(String label, long count, boolean active, LayerState session2) {
        this.label = label;
        this.count = count;
        this.active = active;
        listener = session2;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject attributes = new JSONObject();
        json.put(CollectionUtils2.decodeString(""), label);
        json.put(PinchRotateRecognizer.decodeString(""), count);
        json.put(CollectionUtils2.decodeString(""), attributes);
        json.put(PinchRotateRecognizer.decodeString(""), 0);
        return json;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public LayerState getListener() {
        return listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setListener(LayerState listener) {
        this.listener = listener;
    }

    public long getCount() {
        return count;
    }

    public void setLastSentTime(long lastSentTime) {
        this.lastSentTime = lastSentTime;
    }
}
