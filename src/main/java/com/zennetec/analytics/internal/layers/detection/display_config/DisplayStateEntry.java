/*
 * Pairs an Orientation with a timestamp and writes both to a small JSON object as a JsonSource.
 * The fields are public and can also be reached through the getters and setters.
 */
package com.zennetec.analytics.internal.layers.detection.display_config;

import com.zennetec.analytics.constants.ConstantStrings;
import com.zennetec.analytics.internal.utils.FileUtils;
import com.zennetec.analytics.internal.utils.JsonSource;
import com.zennetec.analytics.internal.utils.Orientation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for storing information about view configuration state
 */
public final class DisplayStateEntry implements JsonSource {
    public Orientation state;
    public long timestamp;

    public DisplayStateEntry(long timestamp, Orientation state) {
        this.timestamp = timestamp;
        this.state = state;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put(FileUtils.decodeString(""), getTimestamp());
        // The state is written as its ordinal, so reordering Orientation's constants changes the
        // meaning of JSON written earlier. A null state throws NullPointerException here.
        entry.put(ConstantStrings.unscramble(""), state.ordinal());
        return entry;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Orientation getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setState(Orientation state) {
        this.state = state;
    }
}
