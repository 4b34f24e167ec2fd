package com.zennetec.analytics.internal.layers.detection.screen_change;

import com.zennetec.analytics.internal.utils.JsonSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A state of a screen that the app reports as a screen of its own, kept with the time it was
 * reported.
 */
public final class ScreenChangeState implements JsonSource {
    private final String tag;
    private final long timestamp;

    public ScreenChangeState(String tag, long timestamp) {
        this.tag = tag;
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tag", tag);
        json.put("timestamp", timestamp);
        return json;
    }
}
