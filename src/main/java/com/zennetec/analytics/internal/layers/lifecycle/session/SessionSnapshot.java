/*
 * Records which user a SessionRecord had from a given start time and turns it into JSON.
 * SessionRecord adds one when it enters STARTED, with start time -1, and one when its user changes
 * while STARTED, with the current active time.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionSnapshot implements Session {

    final SessionRecord session;
    private final long startTime;
    private final com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider user;

    public SessionSnapshot(
            SessionRecord session,
            long startTime,
            com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider user) {
        this.session = session;
        this.startTime = startTime;
        this.user = user;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // A null user id is replaced by a fixed anonymous label, so AppUserId is always set.
        obj.put("AppUserId", user.getUserId() != null ? user.getUserId() : "SNAnalytics_Anonymous");
        obj.put("StartTime", getStartTime());
        JSONObject props = new JSONObject();
        // Every user property is copied into a nested CustomProperties object.
        for (Map.Entry<String, Object> entry : user.getUserProperties().getProperties().entrySet()) {
            props.put(entry.getKey(), entry.getValue());
        }
        obj.put("CustomProperties", props);
        return obj;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider getUser() {
        return user;
    }

}
