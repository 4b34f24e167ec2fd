/*
 * A user payload of a session, made up of its user, its start time and its JSON form.
 */
package com.zennetec.analytics.internal.layers.lifecycle.session;

import org.json.JSONException;
import org.json.JSONObject;

public interface Session
{
    JSONObject toJson() throws JSONException;

    com.zennetec.analytics.internal.layers.lifecycle.users.UserProvider getUser();
    long getStartTime();
}
