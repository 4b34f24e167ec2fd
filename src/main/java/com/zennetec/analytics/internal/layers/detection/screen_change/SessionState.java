/*
 * Holds a named record with an enabled flag, a ScreenChangeDetector kind, a timestamp and an
 * optional duration, and writes it as a JSONObject through JsonSource. Fields stay mutable through
 * setters, so toJson reflects the latest values.
 */
package com.zennetec.analytics.internal.layers.detection.screen_change;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.JsonSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionState implements JsonSource {
    private final long id = -1L;

    private String name;
    private boolean enabled;
    private ScreenChangeDetector kind;
    /**
     * -1 marks an unset duration; toJson omits the duration entry while it holds that value, for
     * example after construction or after setDuration(-1), but includes it after
     * setDuration(1200).
     */
    private long duration = -1L;
    private long timestamp;

    public SessionState(final String name,
                        final long timestamp,
                        final boolean enabled,
                        final ScreenChangeDetector kind) {
        this.name = name;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(CollectionUtils.decodeString(""), name);
        json.put(TapDetector.decodeString(""), enabled);
        // The kind is stored as its enum ordinal, so reordering ScreenChangeDetector constants
        // changes the written number; a null kind throws NullPointerException here.
        json.put(CollectionUtils.decodeString(""), kind.ordinal());
        json.put(TapDetector.decodeString(""), timestamp);

        if (duration != -1L) {
            json.put(CollectionUtils.decodeString(""), duration);
        }

        return json;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ScreenChangeDetector getKind() {
        return kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setKind(ScreenChangeDetector kind) {
        this.kind = kind;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
